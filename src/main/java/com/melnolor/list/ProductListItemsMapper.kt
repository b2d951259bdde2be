/*
 * Turns each product list load state into the same kind of state holding only the latest
 * response's items, so the collector gets a plain product list.
 */
package com.melnolor.list

import com.melnolor.loading.ContentState
import com.melnolor.loading.ErrorState
import com.melnolor.loading.IdleLoadingState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

/** Maps each load state of the product list data to the same state carrying the response items. */
class ProductListItemsMapper(
    private val downstream: FlowCollector<LoadingState<List<Product>>>
) : FlowCollector<LoadingState<ProductListData>> {

    /**
     * Previous data is mapped the same way. The !! assumes any present data has a latest response,
     * and a null item list becomes an empty list.
     */
    override suspend fun emit(value: LoadingState<ProductListData>) {
        val mappedValue = when (value) {
            is ContentState -> ContentState(value.data.latestResponse!!.items.orEmpty())
            is ErrorState -> ErrorState(value.prevData?.let { it.latestResponse!!.items.orEmpty() }, value.error)
            is InProgressState -> InProgressState(value.prevData?.let { it.latestResponse!!.items.orEmpty() }, value.progressType)
            // IdleLoadingState is a single object, so it is passed through unchanged.
            IdleLoadingState -> IdleLoadingState
        }
        downstream.emit(mappedValue)
    }
}
