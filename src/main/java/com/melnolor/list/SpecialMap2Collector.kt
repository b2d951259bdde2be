/*
 * Forwards, for each load state, the latest response its data holds, or null when the state has no
 * data yet, as before the first fetch.
 */
package com.melnolor.list

import com.melnolor.loading.LoadState
import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.flow.FlowCollector

class SpecialMap2Collector(
    private val downstream: FlowCollector<RestProductListResponse?>
) : FlowCollector<LoadState<ProductListViewModel.ProductListData>> {
    override suspend fun emit(value: LoadState<ProductListViewModel.ProductListData>) {
        val response = value.data?.latestResponse
        downstream.emit(response)
    }
}
