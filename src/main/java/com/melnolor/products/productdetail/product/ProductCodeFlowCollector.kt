/*
 * Forwards the product SKU of each product-detail loading state to the downstream collector.
 */
package com.melnolor.products.productdetail.product

import com.melnolor.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

class ProductCodeFlowCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<LoadingState<ProductDetailsData>> {

    override suspend fun emit(state: LoadingState<ProductDetailsData>) {
        // Null while data or product is absent, and that null is still emitted.
        val sku = state.data?.product?.prodSku
        downstream.emit(sku)
    }
}
