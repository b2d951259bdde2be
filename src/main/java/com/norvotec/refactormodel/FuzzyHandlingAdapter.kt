/*
 * Reads a @FuzzyHandling string field from either a plain JSON string or an object, taking the
 * object's message entry in the second case; a null or any other token yields null.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.ToJson

internal object FuzzyHandlingAdapter {

    @FromJson
    @FuzzyHandling
    fun fromJson(reader: JsonReader): String? {
        return when (reader.peek()) {
            Token.BEGIN_OBJECT -> {
                // The whole object is consumed, and a message entry that is absent or not a string
                // gives null.
                val value = reader.readJsonValue()
                (value as? Map<*, *>)?.get("message") as? String
            }

            Token.STRING -> reader.readJsonValue() as String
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
    fun toJson(@FuzzyHandling value: String): String? {
        return null
    }
}
