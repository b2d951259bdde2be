/*
 * Wraps one review's view state as a row of the reviews list, printed as Review(state=...).
 */
package com.melnolor.products.reviews

import com.melnolor.products.productdetail.reviews.ReviewViewState

data class ReviewState(val state: ReviewViewState) : ReviewItem {
    override fun toString(): String = "Review(state=$state)"
}
