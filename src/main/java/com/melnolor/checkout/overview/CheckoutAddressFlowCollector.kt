/*
 * Wraps a collector so that each RefactorOrder emitted into it is forwarded as only its
 * customerAddress.
 */
package com.melnolor.checkout.overview

import com.norvotec.refactormodel.RefactorOrder
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutAddressFlowCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<RefactorOrder> {
    /**
     * Suspends until the wrapped collector has finished emitting the address.
     */
    override suspend fun emit(value: RefactorOrder) {
        collector.emit(value.customerAddress)
    }
}
