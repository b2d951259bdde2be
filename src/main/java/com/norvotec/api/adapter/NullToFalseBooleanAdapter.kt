/*
 * Adapter for the NullToFalseBoolean qualifier. Reading consumes a JSON null and returns false, so
 * the reader still advances. Any other token must be a JSON boolean or reading throws. Writing
 * passes the value through.
 */
package com.norvotec.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class NullToFalseBooleanAdapter {
    @NullToFalseBoolean
    @FromJson
    fun fromJson(reader: JsonReader): Boolean {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            false
        } else {
            reader.nextBoolean() ?: false
        }
    }

    @ToJson
    fun toJson(@NullToFalseBoolean value: Boolean) = value
}
