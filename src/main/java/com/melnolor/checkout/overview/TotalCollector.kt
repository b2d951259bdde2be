/*
 * Maps each RefactorOrder to the order total row and forwards it downstream. The row pairs a label
 * looked up from R.string.checkout_total with the order's outstanding amount, formatted through
 * PriceFormatter.formatOrFree. One non-null item is emitted per order, even though the downstream
 * type allows null.
 */
package com.melnolor.checkout.overview

import com.melnolor.R
import com.google.firebase.b_2
import com.melnolor.common.utils.StringProvider
import com.norvotec.refactormodel.RefactorOrder
import app.format.PriceFormatter
import kotlinx.coroutines.flow.FlowCollector

class TotalCollector(
    private val downstream: FlowCollector<CheckoutOrderBreakdownItem?>,
    private val stringProvider: StringProvider,
) : FlowCollector<RefactorOrder> {
    override suspend fun emit(value: RefactorOrder) {
        val order = value
        downstream.emit(
            CheckoutOrderBreakdownItem(
                b_2.M(R.string.checkout_total, stringProvider),
                PriceFormatter.formatOrFree(order.outstandingAmount)
            )
        )
    }
}
