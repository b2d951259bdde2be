/*
 * Adapts a flow of loading states to an untyped downstream collector, forwarding only the product
 * inside each state. States whose data or product is null are dropped, so downstream sees only
 * RefactorProduct values.
 */
package com.melnolor.products.productdetail

import com.melnolor.loading.LoadingState
import com.melnolor.products.productdetail.product.ProductDetailsData
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.flow.FlowCollector

class ProductDataCollector(private val downstream: FlowCollector<Any>) :
    FlowCollector<LoadingState<ProductDetailsData>> {
    override suspend fun emit(value: LoadingState<ProductDetailsData>) {
        val product: RefactorProduct? = value.data?.product
        if (product != null) {
            downstream.emit(product)
        }
    }
}
