/*
 * Turns each LoadingState that holds ProductDetailsData into its stock destination postcode and
 * emits that string downstream.
 */
package com.melnolor.products.productdetail.product

import com.melnolor.loading.LoadingState
import com.norvotec.refactorresponse.RefactorProductStockResponse
import kotlinx.coroutines.flow.FlowCollector

internal class StockDestinationMapper(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    /**
     * The value must be a LoadingState or the cast throws, and present stock data must be a
     * RefactorProductStockResponse.
     */
    override suspend fun emit(value: Any?) {
        // Falls back to postcode "3000" when the stock response has no destination postcode.
        val destination =
            ((value as LoadingState<*>).data as ProductDetailsData?)?.stock?.data
                ?.let { stockResponse -> stockResponse as RefactorProductStockResponse }
                ?.let { stockResponse -> stockResponse.destination?.postcode ?: "3000" }
        // Destination is null only when data, stock or stock data is missing, because a present
        // response always yields a postcode.
        if (destination != null) downstream.emit(destination)
    }
}
