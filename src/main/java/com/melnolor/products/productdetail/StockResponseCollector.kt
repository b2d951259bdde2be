/*
 * Passes each loading state's stock response downstream only when the state's data, its stock and
 * that stock's data are all present; otherwise the state is dropped.
 */
package com.melnolor.products.productdetail

import com.melnolor.loading.LoadingState
import com.melnolor.products.productdetail.product.ProductDetailsData
import com.norvotec.refactorresponse.RefactorProductStockResponse
import kotlinx.coroutines.flow.FlowCollector

internal class StockResponseCollector(private val downstream: FlowCollector<RefactorProductStockResponse>) :
    FlowCollector<LoadingState<ProductDetailsData?>> {

    override suspend fun emit(value: LoadingState<ProductDetailsData?>) {
        val emit = value.data?.stock?.data
        emit?.let {
            downstream.emit(it)
        }
    }
}
