package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds the nullable position, review, slug and title strings of a category; each defaults to null
 * when absent.
 */
@JsonClass(generateAdapter = true)
data class RestCategory(
    @Json(name = "display_position")
    val displayPosition: String? = null,
    val review: String? = null,
    val slug: String? = null,
    val title: String? = null
)
