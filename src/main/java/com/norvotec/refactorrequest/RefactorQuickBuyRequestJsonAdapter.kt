/*
 * Reads and writes RefactorQuickBuyRequest as a JSON object with a single "slug" key, using
 * Moshi's String adapter for the value. fromJson walks the object's names against a prebuilt
 * options table and builds the request once the object closes, while toJson writes the same key
 * back. A missing or null slug gives a null slug rather than an error.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefactorQuickBuyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorQuickBuyRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("slug")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "slug"
    )

    override fun fromJson(reader: JsonReader): RefactorQuickBuyRequest {
        var slug: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options (here 0 for "slug") or
            // -1 for any other key. If "slug" appears twice, the later value wins.
            when (reader.selectName(options)) {
                0 -> slug = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key needs both its name and its value consumed, or the next
                    // selectName would start partway through an entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefactorQuickBuyRequest(
            slug = slug
        )
    }

    override fun toJson(writer: JsonWriter, value: RefactorQuickBuyRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorQuickBuyRequest)"
}
