/*
 * Maps each loading state to a sold-out state and passes it downstream; states without data pass
 * nothing on.
 */
package com.melnolor.products.productdetail

import com.melnolor.loading.LoadingState
import com.melnolor.products.productdetail.price.SoldOutState
import com.melnolor.products.productdetail.product.ProductDetailsData
import com.norvotec.refactorresponse.StockDeliveryStatus
import kotlinx.coroutines.flow.FlowCollector

class SoldOutStateCollector(private val downstream: FlowCollector<SoldOutState?>) : FlowCollector<LoadingState<ProductDetailsData?>> {
    override suspend fun emit(value: LoadingState<ProductDetailsData?>) {
        val data = value.data
        // Checks run in order. A sold-out product gives SOLD_OUT even when stock is fine.
        // Otherwise a NotAvailable or SoldOut delivery status gives SOLD_OUT_IN_CURRENT_LOCATION,
        // and anything else gives NONE.
        val emit = when {
            data != null -> {
                when {
                    data.product.isSoldOut() -> SoldOutState.SOLD_OUT
                    data.stockDeliveryStatus() == StockDeliveryStatus.NotAvailable || data.stockDeliveryStatus() == StockDeliveryStatus.SoldOut -> SoldOutState.SOLD_OUT_IN_CURRENT_LOCATION
                    else -> SoldOutState.NONE
                }
            }
            else -> null
        }
        if (emit != null) {
            downstream.emit(emit)
        }
    }
}
