/*
 * Reads a field that arrives either as a string or as an array, and keeps a single String. Null
 * and unsupported tokens both read as null. Writing passes the value through.
 */
package com.norvotec.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class StringOrFirstElementOfStringArrayAdapter {
    @StringOrFirstElementOfStringArray
    @FromJson
    fun fromJson(reader: JsonReader): String? {
        return when (reader.peek()) {
            JsonReader.Token.BEGIN_ARRAY -> {
                // The whole array is consumed. An empty array gives null, and a first element that
                // is not a string throws on the cast.
                val list = reader.readJsonValue() as List<*>
                list.firstOrNull() as String?
            }
            JsonReader.Token.STRING -> {
                reader.nextString()
            }
            JsonReader.Token.NULL -> {
                reader.nextNull<Any>()
                null
            }
            else -> {
                // Skipping the number, boolean or object keeps the reader positioned at the
                // following value.
                reader.skipValue()
                null
            }
        }
    }

    @ToJson
    fun toJson(@StringOrFirstElementOfStringArray value: String?) = value
}
