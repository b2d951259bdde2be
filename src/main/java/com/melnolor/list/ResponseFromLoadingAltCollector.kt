/*
 * Turns each loading state into the latest product list response it holds and emits that
 * downstream. A state with no data sends null on rather than being dropped.
 */
package com.melnolor.list

import com.melnolor.loading.LoadingState
import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseFromLoadingAltCollector : FlowCollector<LoadingState<ProductListData?>> {
    val downstream: FlowCollector<RestProductListResponse?>

    constructor(downstream: FlowCollector<RestProductListResponse?>) {
        this.downstream = downstream
    }

    override suspend fun emit(value: LoadingState<ProductListData?>) {
        this.downstream.emit(value.data?.latestResponse)
    }
}
