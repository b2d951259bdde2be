/*
 * Emits downstream the latestResponse from every loading state it receives. When the state carries
 * no data, null is emitted, so each incoming state yields exactly one emission.
 */
package com.melnolor.list

import com.melnolor.loading.LoadingState
import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseFromLoadingCollector : FlowCollector<LoadingState<ProductListData?>> {
    val downstream:  FlowCollector<RestProductListResponse?>

    constructor(dInput: FlowCollector<RestProductListResponse?>)  {
        downstream = dInput
    }

    override suspend fun emit(p1: LoadingState<ProductListData?>) {
        val data = p1.data
        val latestResponse = data?.latestResponse
        this.downstream.emit(latestResponse)
    }
}
