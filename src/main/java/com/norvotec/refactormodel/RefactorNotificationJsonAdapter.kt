/*
 * Reads and writes RefactorNotification as a JSON object with the keys message, time, type, icon
 * and data. The three string fields and icon share one nullable String adapter, while data goes
 * through the adapter Moshi resolves for the NotificationData qualifier. fromJson fills local
 * variables as keys arrive, in any order, and builds the object once the JSON object ends.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.norvotec.refactormodel.RefactorNotificationData as NotificationPayload

class RefactorNotificationJsonAdapter(moshi: Moshi): JsonAdapter<RefactorNotification>() {
    /**
     * The option indexes 0 to 4 match the when branches in fromJson, so reordering this list would
     * send values to the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("message", "time", "type", "icon", "data")
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet<Annotation>(), "message")
    val dataAdapter: JsonAdapter<NotificationPayload?> = moshi.adapter(NotificationPayload::class.java, setOf(NotificationData()), "data")

    override fun fromJson(reader: JsonReader): RefactorNotification {
        var message: String? = null
        var time: String? =  null
        var type: String? = null
        var icon: String? = null
        var data: NotificationPayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options, and that key and its value
            // are skipped so parsing goes on; a repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                0 -> message = this.stringAdapter.fromJson(reader)
                1 -> time = this.stringAdapter.fromJson(reader)
                2 -> type = this.stringAdapter.fromJson(reader)
                3 -> icon = this.stringAdapter.fromJson(reader)
                4 -> data = this.dataAdapter.fromJson(reader);
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefactorNotification(message = message, time = time, type = type, iconUrl = icon, data = data)
    }

    override fun toJson(writer: JsonWriter, value: RefactorNotification?) {
        if (value == null) {
            // A null value is rejected here; the error message directs callers to nullSafe() for
            // writing nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("message")
            this.stringAdapter.toJson(writer, value.message)
            writer.name("time")
            this.stringAdapter.toJson(writer, value.time)
            writer.name("type")
            this.stringAdapter.toJson(writer, value.type)
            writer.name("icon")
            this.stringAdapter.toJson(writer, value.iconUrl)
            writer.name("data")
            this.dataAdapter.toJson(writer, value.data)
            writer.endObject()
        }
    }

    override fun toString(): String {
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(RefactorNotification)")
        return sb.toString()
    }
}
