package com.norvotec.refactorresponse

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * The type Gift card error message adapter.
 */
/*
    Gift cards error message adapter
    The error message arrives either as an array of strings or as a single string;
    an array is joined with line breaks.
 */
class GiftCardErrorMessageAdapter {
    @Suppress("UNCHECKED_CAST")
    @GiftCardErrorMessage
    @FromJson
    fun fromJson(reader: JsonReader): String? {
        var error: String? = null
        when (reader.peek()) {
            JsonReader.Token.BEGIN_ARRAY -> {
                // Elements are joined with toString, so an empty array gives "" and a number reads
                // as a Double, e.g. 3 becomes "3.0".
                error = (reader.readJsonValue() as? List<*>)?.joinToString("\n")
            }
            JsonReader.Token.STRING -> {
                error = reader.readJsonValue() as String
            }
            JsonReader.Token.NULL -> {
                // A JSON null is consumed and the result stays null.
                reader.nextNull<Unit>()
            }
            else -> reader.skipValue()
        }
        return error
    }

    /**
     * Writing always emits null, so the message is only read, never written back.
     */
    @ToJson
    fun toJson(@GiftCardErrorMessage value: String?): String? = null
}
