/*
 * Forwards only PaymentFragmentResulted input events to a collector typed for that subtype and
 * drops every other event.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.FlowCollector

class CheckoutViewModelWaitForPaymentFilterIsInstance3Collector(
    private val collector: FlowCollector<CheckoutViewModel.UIInputEvent.PaymentFragmentResulted>,
) : FlowCollector<CheckoutViewModel.UIInputEvent> {

    override suspend fun emit(value: CheckoutViewModel.UIInputEvent) {
        // The is-check smart-casts value, so no explicit cast is needed before emitting it.
        if (value is CheckoutViewModel.UIInputEvent.PaymentFragmentResulted) {
            collector.emit(value)
        }
    }
}
