/*
 * Holds a QFF update result: a "success" flag read through NullToFalseBoolean, and error text from
 * "errors".
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorUpdateQffResponse(
    @NullToFalseBoolean val success: Boolean = false,
    @QffErrors @Json(name = "errors") val error: String? = null
)
