/*
 * Relays product.id2 from each product-detail loading state downstream.
 */
package com.melnolor.products.productdetail.reviews

import com.melnolor.loading.LoadingState
import com.melnolor.products.productdetail.product.ProductDetailsData
import kotlinx.coroutines.flow.FlowCollector

class ReviewCountCollector(val downstream: FlowCollector<Int?>) : FlowCollector<LoadingState<ProductDetailsData>> {
    override suspend fun emit(value: LoadingState<ProductDetailsData>) {
        // States lacking data, product or id2 emit nothing, so downstream never receives null.
        value.data?.product?.id2?.let {
            downstream.emit(it)
        }
    }
}
