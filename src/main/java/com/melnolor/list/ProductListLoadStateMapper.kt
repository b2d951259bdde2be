/*
 * Turns each product list load state into the same kind of state holding its paginated list. The
 * error and progress type are kept as they are.
 */
package com.melnolor.list

import com.melnolor.loading.ContentState
import com.melnolor.loading.ErrorState
import com.melnolor.loading.IdleLoadingState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import com.melnolor.utils.PaginatedList
import kotlinx.coroutines.flow.FlowCollector

/** Maps each load state of the product list data to the same state carrying its paginated list. */
class ProductListLoadStateMapper(
    private val downstream: FlowCollector<LoadingState<PaginatedList<Product>>>
) : FlowCollector<LoadingState<ProductListData>> {

    override suspend fun emit(value: LoadingState<ProductListData>) {
        // When prevData is null in an error or in-progress state, the result carries null rather
        // than an empty list.
        val mappedValue = when (value) {
            is ContentState -> ContentState(value.data.paginatedList)
            is ErrorState -> ErrorState(value.prevData?.paginatedList, value.error)
            is InProgressState -> InProgressState(
                value.prevData?.paginatedList,
                value.progressType
            )
            // Idle needs no data, so the same object is emitted.
            IdleLoadingState -> IdleLoadingState
        }
        downstream.emit(mappedValue)
    }
}
