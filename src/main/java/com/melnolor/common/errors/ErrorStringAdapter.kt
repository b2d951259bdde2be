/*
 * Writing returns the string unchanged; reading delegates to ApiErrorParser.parseErrorMessage with
 * true as its flag and may yield null.
 */
package com.melnolor.common.errors

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import app.result.ApiErrorParser

object ErrorStringAdapter {
    @ToJson fun toJson(@ErrorString value: String): String = value
    @FromJson
    @ErrorString
    fun fromJson(reader: JsonReader): String? = ApiErrorParser.parseErrorMessage(reader, true)
}
