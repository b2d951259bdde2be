/*
 * Casts each emitted value to a load state of product list data and forwards its latest response,
 * or null when the state has no data.
 */
package com.melnolor.list

import com.melnolor.list.ProductListViewModel.ProductListData
import com.melnolor.loading.LoadState
import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.flow.FlowCollector

class LatestResponseMapper<T>(private val collector: FlowCollector<RestProductListResponse?>) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        collector.emit((value as LoadState<ProductListData>).data?.latestResponse)
    }
}
