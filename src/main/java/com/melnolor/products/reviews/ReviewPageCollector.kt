/*
 * Turns each trigger value into at most one page request and sends the page downstream as a
 * (results, count) pair. Paging state lives in refs shared with the caller: the token chooses
 * between the first and the next page, isLastPage stops requests, and isFetching drops triggers
 * that arrive during a request.
 */
package com.melnolor.products.reviews

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ReviewPageCollector(
    private val downstream: FlowCollector<Pair<*, *>>,
    private val isLastPage: Ref.BooleanRef,
    private val isFetching: Ref.BooleanRef,
    private val nextPageToken: Ref.ObjectRef<String?>,
    private val viewModel: ProductReviewsViewModel,
    private val sortOrder: ProductReviewSortOrder
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as Number).toInt()
        if (!isLastPage.element && !isFetching.element) {
            isFetching.element = true
            val pair = try {
                val token = nextPageToken.element
                val next = if (token != null) {
                    viewModel.fetchNextPage(token)
                } else null
                // With no token, or when fetchNextPage returns null, the first page of 25 is
                // fetched in this sort order.
                val response = next ?: viewModel.fetchFirstPage(
                    viewModel.productIdOrSlug,
                    25,
                    sortOrder.orderText
                )
                nextPageToken.element = response.next
                isLastPage.element = nextPageToken.element == null
                Pair(response.results ?: emptyList<Any>(), response.count)
            } catch (e: Throwable) {
                // Clears the flag before rethrowing, so that a later trigger can try again.
                isFetching.element = false
                throw e
            }
            isFetching.element = false
            downstream.emit(pair)
        }
    }
}
