/*
 * Narrows a stream of input events to its ActivityResulted events, forwarding them unchanged and
 * dropping all others.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.FlowCollector

class CheckoutViewModelWaitForPaymentFilterIsInstance1Collector(
    private val collector: FlowCollector<CheckoutViewModel.UIInputEvent.ActivityResulted>,
) : FlowCollector<CheckoutViewModel.UIInputEvent> {

    override suspend fun emit(value: CheckoutViewModel.UIInputEvent) {
        // The is-check smart-casts value, which lets it be handed to the collector typed for that
        // subtype.
        if (value is CheckoutViewModel.UIInputEvent.ActivityResulted) {
            collector.emit(value)
        }
    }
}
