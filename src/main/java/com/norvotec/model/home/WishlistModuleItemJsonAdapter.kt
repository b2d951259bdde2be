/*
 * Converts WishlistModuleItem to and from a JSON object keyed by id and title. Moshi supplies the
 * String adapters once, at construction. fromJson reads keys in any order into locals, skips
 * unknown ones, and builds the item after endObject. toJson writes id then title.
 */
package com.norvotec.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class WishlistModuleItemJsonAdapter(moshi: Moshi) : JsonAdapter<WishlistModuleItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): WishlistModuleItem {
        var id: String? = null
        var title: String? = null

        // beginObject requires an object start, so an array or a string here throws before any
        // field is read.
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("id", "id", reader)
                1 -> title = titleAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so it must be skipped before its
                    // value; otherwise the reader would stay on that name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return WishlistModuleItem(
            id = id ?: throw JsonFailures.missingProperty("id", "id", reader),
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value_: WishlistModuleItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WishlistModuleItem)"
}
