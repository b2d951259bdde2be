/*
 * Flow collector that forwards only PaymentComposeResulted values downstream and drops every other
 * value, null included.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only [PaymentComposeResulted] values. */
class PaymentComposeResultFilter(private val downstream: FlowCollector<PaymentComposeResulted>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is PaymentComposeResulted) {
            downstream.emit(value)
        }
    }
}
