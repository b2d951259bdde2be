/*
 * Forwards only CheckoutAlertDialog values to the downstream collector, silently dropping nulls
 * and everything else.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.FlowCollector

internal class FilteringCollector(
    private val downstream: FlowCollector<CheckoutAlertDialog>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is CheckoutAlertDialog) {
            downstream.emit(value)
        }
    }
}
