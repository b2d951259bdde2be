/*
 * Writes each (reviews, count) pair into the view model's reviewList and currentPage flows and
 * derives the screen state from it. An empty list calls showEmpty; a non-empty one clears the
 * loading, refreshing, error, failure and empty flags.
 */
package com.melnolor.products.reviews

import com.melnolor.utils.PagedList
import kotlinx.coroutines.flow.FlowCollector

class ReviewResultCollector(private val viewModel: ProductReviewsViewModel) : FlowCollector<Pair<*, *>> {
    override suspend fun emit(value: Pair<*, *>): Unit = handleResult(value)

    private suspend fun handleResult(result: Pair<*, *>) {
        val reviewList = result.first as PagedList<Any>?
        val currentPage = result.second as Number
        val intValue = currentPage.toInt()
        // A null list leaves everything unchanged, including currentPage.
        if (reviewList != null) {
            viewModel.reviewList.emit(reviewList)
            viewModel.currentPage.emit(intValue)
            if (reviewList.size == 0) {
                viewModel.showEmpty()
            } else {
                // Content: every loading, error and empty state is cleared.
                viewModel.loading.value = false
                viewModel.refreshing.value = false
                viewModel.errorMessage.value = null
                viewModel.failed.value = false
                viewModel.empty.value = false
            }
        }
    }
}
