/*
 * Adapter for the NullToTrueBoolean qualifier, the mirror of the false variant. A JSON null is
 * consumed and read as true. Other tokens must be booleans. Writing is a pass-through.
 */
package com.norvotec.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class NullToTrueBooleanAdapter {
    @NullToTrueBoolean
    @FromJson
    fun fromJson(reader: JsonReader): Boolean {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            true
        } else {
            reader.nextBoolean() ?: true
        }
    }

    @ToJson
    fun toJson(@NullToTrueBoolean value: Boolean) = value
}
