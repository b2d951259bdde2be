/*
 * Converts load states into responses for SpecialMapFlow: each state passes on its data's latest
 * response, and a state carrying no data passes on null.
 */
package com.melnolor.list

import com.melnolor.loading.LoadState
import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapCollector(
    private val downstream: FlowCollector<RestProductListResponse?>
) : FlowCollector<LoadState<ProductListViewModel.ProductListData>> {
    override suspend fun emit(value: LoadState<ProductListViewModel.ProductListData>) {
        val response = value.data?.latestResponse
        downstream.emit(response)
    }
}
