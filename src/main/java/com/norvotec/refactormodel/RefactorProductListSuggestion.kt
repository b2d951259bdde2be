package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so missing keys never fail construction.
 */
@JsonClass(generateAdapter = true)
data class RefactorProductListSuggestion(
    val title: String? = null,
    val url: String? = null,
    val department: String? = null,
)
