/*
 * Adapts a load-state flow into a flow of responses by collecting upstream through
 * SpecialMapCollector, which forwards each state's latest response or null.
 */
package com.melnolor.list

import com.melnolor.loading.LoadState
import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapFlow(
    private val upstream: Flow<LoadState<ProductListViewModel.ProductListData>>
) : Flow<RestProductListResponse?> {
    override suspend fun collect(collector: FlowCollector<RestProductListResponse?>) {
        upstream.collect(SpecialMapCollector(collector))
    }
}
