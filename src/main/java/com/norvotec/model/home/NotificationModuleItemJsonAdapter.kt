/*
 * Reads and writes NotificationModuleItem as a JSON object with keys id and title. The constructor
 * fetches String adapters from the given Moshi once. fromJson then walks the object key by key,
 * collects values in locals, and builds the item only after endObject. toJson emits both keys in a
 * fixed order.
 */
package com.norvotec.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class NotificationModuleItemJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationModuleItem>() {

    /**
     * Key order matters here: selectName returns 0 for id and 1 for title, matching the when
     * branches in fromJson, and any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): NotificationModuleItem {
        var id: String? = null
        var title: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key seen twice keeps its last value, since each match just reassigns the
                // local.
                0 -> id = idAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("id", "id", reader)
                1 -> title = titleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return NotificationModuleItem(
            id = id ?: throw JsonFailures.missingProperty("id", "id", reader),
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationModuleItem?) {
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

    override fun toString(): String = "GeneratedJsonAdapter(NotificationModuleItem)"
}
