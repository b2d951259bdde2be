/*
 * Wraps a downstream FlowCollector, forwarding a fixed subset of checkout UI input events and
 * dropping all others.
 */
package com.melnolor.checkout

import com.melnolor.checkout.CheckoutViewModel.SimpleInputEvent
import kotlinx.coroutines.flow.FlowCollector

class DataLoadedCollector(
    private val collector: FlowCollector<CheckoutViewModel.UIInputEvent>
) : FlowCollector<CheckoutViewModel.UIInputEvent> {
    // Passes on only retry, auth state change and back press events.
    override suspend fun emit(event: CheckoutViewModel.UIInputEvent) {
        // Any event not listed here, including non-simple event types, falls to the empty else
        // branch and is dropped without error.
        when (event) {
            SimpleInputEvent.RetryClick -> collector.emit(event)
            SimpleInputEvent.AuthStateChanged -> collector.emit(event)
            SimpleInputEvent.BackPressed -> collector.emit(event)
            else -> {}
        }
    }
}
