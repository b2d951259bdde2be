/*
 * Flow collector that forwards every emitted product list response, including null, to the view
 * model's trackLoad.
 */
package com.melnolor.list

import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.flow.FlowCollector

internal class LoadTrackingCollector(private val viewModel: ProductListViewModel) :
    FlowCollector<RestProductListResponse?> {
    override suspend fun emit(value: RestProductListResponse?) { viewModel.trackLoad(value) }
}
