/*
 * Reads and writes UnknownModuleItem as a JSON object with id, title and type. fromJson loops over
 * the object's keys, stores matches in locals and skips the others. Once the object is closed it
 * requires only id. toJson writes all three keys, id first.
 */
package com.norvotec.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class UnknownModuleItemJsonAdapter(moshi: Moshi) : JsonAdapter<UnknownModuleItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "type")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Serves both title and type, the two nullable string fields.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): UnknownModuleItem {
        var id: String? = null
        var title: String? = null
        var type: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("id", "id", reader)
                1 -> title = titleAdapter.fromJson(reader)
                // Index 2 is type, per options. A null or absent type leaves it null without an
                // error.
                2 -> type = titleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"id":"a","type":"banner"} yields id a, title null and type banner, while
        // {"type":"banner"} throws missingProperty for id.
        return UnknownModuleItem(
            id = id ?: throw JsonFailures.missingProperty("id", "id", reader),
            title = title,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnknownModuleItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("type")
        // type is written even when it is null, through the nullable adapter.
        titleAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UnknownModuleItem)"
}
