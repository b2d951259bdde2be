/*
 * Adapts a trigger flow into a flow of review pages: collecting it collects the source through a
 * ReviewPageCollector that forwards each fetched page. The paging refs are passed through
 * unchanged, so every collection of one instance shares the same paging position.
 */
package com.melnolor.products.reviews

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReviewPageFlow(
    private val source: Flow<Any?>,
    private val isLastPage: Ref.BooleanRef,
    private val isFetching: Ref.BooleanRef,
    private val nextPageToken: Ref.ObjectRef<String?>,
    private val viewModel: ProductReviewsViewModel,
    private val sortOrder: ProductReviewSortOrder
) : Flow<Pair<*, *>> {
    override suspend fun collect(collector: FlowCollector<Pair<*, *>>) {
        val pageCollector = ReviewPageCollector(
            collector,
            isLastPage,
            isFetching,
            nextPageToken,
            viewModel,
            sortOrder
        )
        source.collect(pageCollector)
    }
}
