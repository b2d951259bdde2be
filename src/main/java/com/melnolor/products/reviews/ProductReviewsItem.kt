/*
 * Sealed row types for a product reviews list: a review count, a sort-order picker whose callback
 * must be assigned before it is read, and one review.
 */
package com.melnolor.products.reviews

import com.melnolor.products.productdetail.reviews.ReviewViewState

sealed interface ProductReviewsItem {
    data class ReviewCount(val count: Int) : ProductReviewsItem
    data class SortOrder(
        val orderText: Int,
        val allOrdersTexts: List<Int>,
    ) : ProductReviewsItem {
        lateinit var onSortOrderChanged: (Int) -> Unit
    }

    data class Review(val state: ReviewViewState) : ProductReviewsItem
}
