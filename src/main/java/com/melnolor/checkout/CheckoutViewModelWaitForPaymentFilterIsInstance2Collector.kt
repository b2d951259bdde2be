/*
 * Forwards only PaymentComposeResulted input events to a collector typed for that subtype and
 * discards every other event.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.FlowCollector

class CheckoutViewModelWaitForPaymentFilterIsInstance2Collector(
    private val collector: FlowCollector<CheckoutViewModel.UIInputEvent.PaymentComposeResulted>,
) : FlowCollector<CheckoutViewModel.UIInputEvent> {

    override suspend fun emit(value: CheckoutViewModel.UIInputEvent) {
        // After the is-check the smart cast makes this emit type-safe without any explicit cast.
        if (value is CheckoutViewModel.UIInputEvent.PaymentComposeResulted) {
            collector.emit(value)
        }
    }
}
