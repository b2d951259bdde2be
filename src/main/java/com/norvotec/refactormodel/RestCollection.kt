package com.norvotec.refactormodel

import com.squareup.moshi.Json

/**
 * The collection a product list is filtered to. Every field defaults to null.
 */
data class RestCollection(
    @Json(name = "display_position")
    val displayPosition: String? = null,
    val slug: String? = null,
    val title: String? = null
)
