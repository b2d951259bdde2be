/*
 * Matches ErrorStringAdapter except that fromJson passes false, not true, as the second argument
 * to ApiErrorParser.parseErrorMessage; toJson returns the string unchanged.
 */
package com.melnolor.common.errors

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import app.result.ApiErrorParser

object ErrorStringExcludingFormErrorsAdapter {
    @ToJson fun toJson(@ErrorStringExcludingFormErrors value: String): String = value
    @FromJson
    @ErrorStringExcludingFormErrors
    fun fromJson(reader: JsonReader): String? = ApiErrorParser.parseErrorMessage(reader, false)
}
