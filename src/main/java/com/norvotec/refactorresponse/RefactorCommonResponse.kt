/*
 * Moshi model of a bare success flag, false when the field is missing.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorCommonResponse(
    val success: Boolean = false,
)
