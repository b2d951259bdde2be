/*
 * Adapts a response collector to loading states: each state is reduced to its data's latest
 * response, or null when data is missing, and forwarded downstream.
 */
package com.melnolor.list

import com.melnolor.loading.LoadingState
import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingResponseMapper(
    private val downstream: FlowCollector<RestProductListResponse?>
): FlowCollector<LoadingState<ProductListData>> {
    override suspend fun emit(value: LoadingState<ProductListData>) {
        val data = value.data
        val response = data?.latestResponse
        downstream.emit(
            response
        )
    }
}
