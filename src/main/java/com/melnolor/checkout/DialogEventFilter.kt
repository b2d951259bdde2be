/*
 * Forwards only the two alert-dialog events, dismissed and OK clicked, to the wrapped collector,
 * so every other input event is dropped.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.FlowCollector

class DialogEventFilter(private val downstream: FlowCollector<CheckoutInputEvent>) :
    FlowCollector<CheckoutInputEvent> {
    override suspend fun emit(value: CheckoutInputEvent) {
        when (value) {
            CheckoutViewModel.SimpleInputEvent.AlertDialogDismissed,
            CheckoutViewModel.SimpleInputEvent.AlertDialogOkClicked -> downstream.emit(value)
        }
    }
}
