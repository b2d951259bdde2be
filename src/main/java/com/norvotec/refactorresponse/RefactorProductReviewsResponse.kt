/*
 * Review list with optional count, results and next, plus a required show_review flag that has no
 * default.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.refactormodel.RefactorReview
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorProductReviewsResponse(
    val count: Int? = null,
    @NullToFalseBoolean
    @Json(name = "show_review")
    val showReviews: Boolean,
    val results: List<RefactorReview>? = null,
    val next: String? = null,
)
