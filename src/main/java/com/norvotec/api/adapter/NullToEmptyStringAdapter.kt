/*
 * Adapter for the NullToEmptyString qualifier. Reading consumes a JSON null and returns an empty
 * string, and otherwise takes the next string token. Writing returns the value unchanged.
 */
package com.norvotec.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class NullToEmptyStringAdapter {
    @NullToEmptyString
    @FromJson
    fun fromJson(reader: JsonReader): String {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            ""
        } else {
            reader.nextString() ?: ""
        }
    }

    @ToJson
    fun toJson(@NullToEmptyString value: String) = value
}
