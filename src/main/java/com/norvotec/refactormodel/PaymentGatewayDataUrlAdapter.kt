/*
 * Reads a URL that may arrive either as a plain string or as an object whose "urls" entry is a
 * string; toJson returns null for any value.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

object PaymentGatewayDataUrlAdapter {
    @PaymentGatewayDataUrl
    @FromJson
    fun fromJson(reader: JsonReader): String? =
        when (reader.peek()) {
            JsonReader.Token.STRING -> reader.readJsonValue() as? String
            JsonReader.Token.BEGIN_OBJECT -> {
                @Suppress("UNCHECKED_CAST")
                (reader.readJsonValue() as? Map<String, *>)?.get("urls") as? String
            }
            JsonReader.Token.NULL -> reader.nextNull()
            else -> {
                // Numbers, booleans and arrays are consumed and yield null, so the reader stays
                // positioned after the value.
                reader.skipValue()
                null
            }
        }

    @ToJson
    fun toJson(@PaymentGatewayDataUrl value: String?): String? = null
}
