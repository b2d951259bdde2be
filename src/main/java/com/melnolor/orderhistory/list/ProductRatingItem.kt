/*
 * Holds one product's rating data; hasHighRating treats a missing rating as 0 and requires more
 * than 6.
 */
package com.melnolor.orderhistory.list

data class ProductRatingItem(
    val productId: String?,
    val productTitle: String?,
    val productRating: Int?,
    val productImage: String?,
    val canSubmitReview: Boolean,
    val ratingLabel: String?,
    val trackingStatus: String?,
    val feedbackItemId: String?
) {
    fun hasHighRating(): Boolean = (productRating ?: 0) > 6.0f
}
