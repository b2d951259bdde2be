/*
 * Flow collector that passes PaymentComposeResulted values downstream and drops anything else,
 * null included.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only [PaymentComposeResulted] values. */
class PaymentComposeResultSecondFilter(private val downstream: FlowCollector<PaymentComposeResulted>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is PaymentComposeResulted) {
            downstream.emit(value)
        }
    }
}
