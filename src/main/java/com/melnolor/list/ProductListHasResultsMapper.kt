package com.melnolor.list

import com.melnolor.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether the latest response of the current data passes the view model's check; false without data. */
class ProductListHasResultsMapper(
    private val downstream: FlowCollector<Boolean>,
    private val viewModel: ProductListViewModel
) : FlowCollector<LoadingState<ProductListData>> {

    override suspend fun emit(value: LoadingState<ProductListData>) {
        // A state without data or a latest response emits false without asking the view model.
        val hasResults = value.data?.latestResponse?.let {
            viewModel.hasResults(it)
        } ?: false

        downstream.emit(hasResults)
    }
}
