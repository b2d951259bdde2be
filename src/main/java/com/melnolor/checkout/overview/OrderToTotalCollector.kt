/*
 * Turns each upstream order into the checkout total row, pairing the resolved total title with the
 * formatted outstanding amount, and forwards one row per order to the wrapped collector.
 */
package com.melnolor.checkout.overview

import com.melnolor.R
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.CurrencyFormatter
import com.norvotec.refactormodel.RefactorOrder

import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts [RefactorOrder] to a [CheckoutOrderBreakdownItem] holding the amount left to pay.
 */
internal class OrderToTotalCollector<T>(
    private val collector: FlowCollector<CheckoutOrderBreakdownItem>,
    private val resolver: ResourceResolver,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val order = value as RefactorOrder
        // The price is built from the amount still outstanding on the order.
        val totalPriceItem = CheckoutOrderBreakdownItem(
            title = resolver.getString(R.string.checkout_total),
            price = CurrencyFormatter.priceOrFREE(order.getOutstandingAmount()),
        )
        collector.emit(totalPriceItem)
    }
}
