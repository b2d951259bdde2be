/*
 * Sealed event hierarchy; ShowAllReviews is a singleton case carrying no data.
 */
package com.melnolor.products.productdetail.reviews

sealed class ProductDetailReviewsEvent {
    object ShowAllReviews : ProductDetailReviewsEvent()
}
