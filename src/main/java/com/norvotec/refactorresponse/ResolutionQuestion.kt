/*
 * Holds one resolution question with its display text and answer list; every property is nullable
 * and defaults to null.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResolutionQuestion(
    val id: String? = null,
    val title: String? = null,
    @Json(name = "display_text") val displayText: String? = null,
    val answers: List<ResolutionAnswer>? = null,
)
