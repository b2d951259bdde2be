/*
 * Turns a flow of loading states into a flow of products: each state whose data holds a product
 * passes that product downstream, and states with no data or no product are dropped.
 */
package com.melnolor.products.productdetail

import com.melnolor.loading.LoadingState
import com.melnolor.products.productdetail.product.ProductDetailsData
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.flow.FlowCollector

internal class ProductCollector(private val downstream: FlowCollector<RefactorProduct>) :
    FlowCollector<LoadingState<ProductDetailsData?>> {

    override suspend fun emit(value: LoadingState<ProductDetailsData?>) {
        val emit = value.data?.product
        emit?.let {
            downstream.emit(it)
        }
    }

}
