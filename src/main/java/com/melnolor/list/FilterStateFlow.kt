/*
 * Presents an upstream of product list states as a cold flow of filter states; each collect call
 * starts a fresh upstream collection through its own FilterStateCollector.
 */
package com.melnolor.list

import com.melnolor.loading.LoadState
import com.norvotec.refactorresponse.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterStateFlow(
    private val upstream: Flow<LoadState<ProductListViewModel.ProductListData>>
) : Flow<LoadState<List<Filter>>> {

    override suspend fun collect(collector: FlowCollector<LoadState<List<Filter>>>) {
        upstream.collect(FilterStateCollector(downstream = collector))
    }
}
