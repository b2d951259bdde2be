package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required, so a missing or null value is rejected.
 */
@JsonClass(generateAdapter = true)
data class RefactorZendeskAnswer(
    @Json(name = "title") val title: String,
    @Json(name = "url") val url: String,
)
