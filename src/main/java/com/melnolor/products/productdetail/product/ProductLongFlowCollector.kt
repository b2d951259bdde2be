/*
 * Emits a countdown time taken from each product-detail loading state, or null when none applies.
 */
package com.melnolor.products.productdetail.product

import com.melnolor.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

class ProductLongFlowCollector(
    private val downstream: FlowCollector<Long?>
) : FlowCollector<LoadingState<ProductDetailsData>> {

    override suspend fun emit(state: LoadingState<ProductDetailsData>) {
        // Only products with a futurePrice2 get a time; a value that is not a Number gives null,
        // and 90.7 truncates to 90.
        val countDownTime = if (state.data?.product?.futurePrice2 != null) {
            state.data?.shippingDetails?.value
                ?.let { (it as? Number)?.toLong() }
        } else {
            null
        }

        downstream.emit(countDownTime)
    }
}
