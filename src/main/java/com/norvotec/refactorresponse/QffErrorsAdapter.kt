/*
 * Turns a qualified JSON value into one string. An object contributes its "number" array joined by
 * newlines, and a string passes through. Null or any other token is consumed and yields null.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.ToJson

object QffErrorsAdapter {
    @QffErrors
    @FromJson
    public fun fromJson(reader: JsonReader): String? {
        return when (reader.peek()) {
            Token.BEGIN_OBJECT -> {
                val value: Map<*, *>? = reader.readJsonValue() as? Map<*, *>
                // If "number" is missing or not an array, the result is null. For example,
                // {"number":["a","b"]} gives "a\nb".
                val number: List<*>? = value?.get("number") as? List<*>
                number?.joinToString(separator = "\n")
            }
            Token.STRING -> {
                reader.readJsonValue() as String
            }
            Token.NULL -> {
                reader.nextNull<Any>()
                null
            }
            else -> {
                reader.skipValue()
                null
            }
        }
    }

    @ToJson
    public fun toJson(@QffErrors value: String?): String? {
        // Always written as null.
        return null
    }
}
