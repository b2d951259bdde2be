/*
 * Turns a sort order and filter pair into a paged-loading flow and forwards all of its states to
 * the given collector, suspending while that flow runs.
 */
package com.melnolor.list

import com.melnolor.list.taskBar.ProductListSortOrder
import com.melnolor.loading.LoadState
import com.norvotec.model.QueryParametersBuilder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class SpecialFlatMapLatestFunction(private val model: ProductListViewModel)  {
    suspend operator fun invoke(
        collector: FlowCollector<LoadState<ProductListViewModel.ProductListData>>,
        pair: Pair<ProductListSortOrder, (QueryParametersBuilder.() -> Unit)?>,
    ) {
        val (sortOrder, filter) = pair
        val flow =
            flow<LoadState<ProductListViewModel.ProductListData>> {
                // A new block per pair starts with no data, so paging restarts at offset 0.
                LoadStateFlowBlock(model, sortOrder, filter).invoke(this)
            }
        collector.emitAll(flow)
    }
}
