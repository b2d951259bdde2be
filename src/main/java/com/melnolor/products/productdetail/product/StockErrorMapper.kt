/*
 * Takes the stock error from each LoadingState that holds ProductDetailsData and forwards it
 * downstream.
 */
package com.melnolor.products.productdetail.product

import com.melnolor.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

internal class StockErrorMapper(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws when the value is not a LoadingState.
        val stockError =
            ((value as LoadingState<*>).data as ProductDetailsData?)?.stock?.error
        // Nothing is emitted when the state has no data, no stock or no stock error.
        if (stockError != null) downstream.emit(stockError)
    }
}
