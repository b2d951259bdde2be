package com.melnolor.products.productdetail.wishlist

import com.melnolor.loading.LoadingState
import com.melnolor.products.productdetail.product.ProductDetailsData
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards the RefactorProduct of each LoadingState<ProductDetailsData>
 * that carries one; states without a product are skipped.
 */
class WishlistProductFilterCollector(
    private val downstream: FlowCollector<RefactorProduct>
) : FlowCollector<LoadingState<ProductDetailsData>> {

    override suspend fun emit(value: LoadingState<ProductDetailsData>) {
        // Forward the product only when the state contains one
        val product = value.data?.product ?: return
        // This suspends until downstream accepts the product, so upstream waits meanwhile. States
        // with null data or a null product emit nothing.
        downstream.emit(product)
    }
}
