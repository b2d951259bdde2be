package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only disclaimer may be null or absent. The adapter rejects the rest.
 */
@JsonClass(generateAdapter = true)
data class RefactorReview(
    val comment: String,
    val rating: Int,
    val name: String,
    @Json(name = "review_date")
    val date: String,
    val disclaimer: String?
) {
    // Hash of the constructor properties, taken once at creation.
    val cachedHash = hashCode()
}
