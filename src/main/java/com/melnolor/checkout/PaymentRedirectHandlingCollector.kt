/*
 * Wraps a downstream FlowCollector, forwarding only the two alert dialog events and dropping every
 * other checkout UI input event.
 */
package com.melnolor.checkout

import com.melnolor.checkout.CheckoutViewModel.SimpleInputEvent
import kotlinx.coroutines.flow.FlowCollector

class PaymentRedirectHandlingCollector(
    private val collector: FlowCollector<CheckoutViewModel.UIInputEvent>
) : FlowCollector<CheckoutViewModel.UIInputEvent> {
    // Passes on only the alert dialog dismiss and OK events.
    override suspend fun emit(event: CheckoutViewModel.UIInputEvent) {
        // Unmatched events fall to the empty else branch, so emit returns without calling the
        // downstream collector.
        when (event) {
            SimpleInputEvent.AlertDialogDismissed -> collector.emit(event)
            SimpleInputEvent.AlertDialogOkClicked -> collector.emit(event)
            else -> {}
        }
    }
}
