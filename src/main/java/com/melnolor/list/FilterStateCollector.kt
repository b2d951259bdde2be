/*
 * Sits between an upstream of product list states and a downstream collector, rebuilding each
 * state as the same kind of state and emitting it before the next arrives; an error object passes
 * through untouched.
 */
package com.melnolor.list

import com.melnolor.loading.LoadState
import com.norvotec.refactorresponse.Filter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each product list load state to a load state of the filters of its latest response.
 */
internal class FilterStateCollector(
    private val downstream: FlowCollector<LoadState<List<Filter>>>
) : FlowCollector<LoadState<ProductListViewModel.ProductListData>> {

    override suspend fun emit(value: LoadState<ProductListViewModel.ProductListData>) {
        val transformed = when (value) {
            is LoadState.Idle -> LoadState.Idle

            is LoadState.InProgress -> {
                // A missing previous result stays null, but a previous response with no filters
                // becomes an empty list, so downstream can tell nothing loaded from loaded without
                // filters.
                val data = value.prevData?.let { it.latestResponse.filters ?: emptyList() }
                LoadState.InProgress(prevData = data)
            }

            is LoadState.Content -> {
                val data = value.data.latestResponse.filters ?: emptyList()
                LoadState.Content(data = data)
            }

            is LoadState.Error -> {
                val data = value.prevData?.let { it.latestResponse.filters ?: emptyList() }
                LoadState.Error(value.error, data)
            }
        }
        downstream.emit(transformed)
    }
}
