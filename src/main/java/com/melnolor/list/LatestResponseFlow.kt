/*
 * Turns a flow of load states for product list data into a flow of each state's latest response.
 * Every collector is wrapped in a LatestResponseMapper before the source is collected.
 */
package com.melnolor.list

import com.melnolor.list.ProductListViewModel.ProductListData
import com.melnolor.loading.LoadState
import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LatestResponseFlow(
    private val source: Flow<LoadState<ProductListData>>
) : Flow<RestProductListResponse?> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<RestProductListResponse?>) {
        safeCollect(collector)
    }

    @InternalCoroutinesApi
    private suspend fun safeCollect(
        collector: FlowCollector<RestProductListResponse?>
    ) {
        // The mapper yields null whenever a state carries no data.
        source.collect(LatestResponseMapper(collector))
    }
}
