/*
 * Reads a JSON timestamp string and returns it as day/month/year display text. A JSON null reads
 * as an empty string. Writing passes the formatted string straight back, so the original timestamp
 * is not restored.
 */
package com.norvotec.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class ParseThenFormatDateAdapter {

    @Throws(ParseException::class)
    @ParseThenFormatDate
    @FromJson
    fun fromJson(reader: JsonReader): String {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            return ""
        } else {
            // Only the first 23 characters are parsed, which cuts off any zone suffix. Text
            // lacking milliseconds makes parse throw ParseException to the caller. Both formatters
            // use the default zone, so the day in the text is kept.
            val jsonDate = reader.nextString()

            // Text shaped like yyyy-MM-ddTHH:mm:ss.SSS becomes dd/MM/yyyy, and the time of day is
            // dropped.
            val parsedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()).parse(jsonDate.take(23))
            return if(null != parsedDate) {
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(parsedDate)
            } else {
                ""
            }
        }
    }

    @ToJson
    fun toJson(@ParseThenFormatDate value: String)= value
}
