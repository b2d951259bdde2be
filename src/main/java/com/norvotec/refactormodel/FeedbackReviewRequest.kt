/*
 * Wraps the review items that are sent or read under the JSON key items.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackReviewRequest(
    val items: List<FeedbackReviewItem>
)
