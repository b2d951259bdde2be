/*
 * Filters an untyped event flow, passing only EmptyReviews values to the downstream collector and
 * dropping every other value.
 */
package com.melnolor.products.productdetail

import com.melnolor.products.productdetail.reviews.EmptyReviews
import kotlinx.coroutines.flow.FlowCollector

class ReviewEventCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is EmptyReviews) {
            downstream.emit(value)
        }
    }
}
