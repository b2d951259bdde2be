/*
 * Converts between JSON strings and java.util.Date through one SimpleDateFormat pattern that runs
 * to the seconds and has no zone part, using the default locale and zone. Both directions lock
 * that shared formatter, because SimpleDateFormat keeps mutable state between calls.
 */
package com.norvotec.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ISODateFormatAdapter : JsonAdapter<Date?>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Date? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            null
        } else {
            val dateString = reader.nextString()

            // Any parse failure yields null instead of an exception; trailing text such as
            // milliseconds is ignored by parse.
            return runCatching { synchronized(dateFormat) { dateFormat.parse(dateString) } }.getOrNull()
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Date?) {
        writer.value(value?.let { synchronized(dateFormat) { dateFormat.format(it) } })
    }

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

}
