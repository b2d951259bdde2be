/*
 * Converts TopBrand to and from JSON with Moshi, using one nullable string adapter for both title
 * and href. Since both fields are nullable and have no defaults, fromJson needs no bit mask and
 * always calls the plain constructor.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TopBrandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopBrand>() {
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("title", "href")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun fromJson(reader: JsonReader): TopBrand {
        var nullableStringAdapter1: String? = null
        var nullableStringAdapter2: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    nullableStringAdapter1 = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    nullableStringAdapter2 = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the JSON leaves its field null; a repeated key keeps the last value
        // read.
        return TopBrand(
            title = nullableStringAdapter1,
            href = nullableStringAdapter2
        )
    }

    override fun toJson(writer: JsonWriter, value: TopBrand?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written, even when a value is null, and the nullable adapter
        // decides how null is emitted.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("href")
        nullableStringAdapter.toJson(writer, value.href)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(")
            append("TopBrand")
            append(')')
        }
    }
}
