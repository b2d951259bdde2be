/*
 * Reads a FormErrorsWrapper from an errors value of any JSON type. Objects go to
 * ApiErrorParser.parseFormErrors, while null and every other token are consumed and give null.
 */
package com.melnolor.common.errors

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.ToJson
import app.result.ApiErrorParser

object FormResponseErrorAdapter {
    @ToJson fun toJson(@FormResponseError value: FormErrorsWrapper?): String? = null
    @FromJson
    @FormResponseError fun fromJson(reader: JsonReader): FormErrorsWrapper? =
        when (reader.peek()) {
            // readJsonValue consumes the whole object, so the reader is past it whatever the
            // parser returns.
            Token.BEGIN_OBJECT -> ApiErrorParser.parseFormErrors(reader.readJsonValue() as? Map<String, Any>)
            Token.NULL -> {
                reader.nextNull<Any>()
                null
            }
            else -> {
                // Skipping consumes strings, arrays and other values so that the enclosing reader
                // stays in step.
                reader.skipValue()
                null
            }
        }
}
