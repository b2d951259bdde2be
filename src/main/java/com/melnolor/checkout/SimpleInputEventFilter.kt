/*
 * Forwards auth-state-changed and back-pressed events only. Unlike DataLoadedFilter, it also drops
 * RetryClick along with every other input event.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.FlowCollector

class SimpleInputEventFilter(private val downstream: FlowCollector<CheckoutInputEvent>) :
    FlowCollector<CheckoutInputEvent> {
    override suspend fun emit(value: CheckoutInputEvent) {
        when (value) {
           CheckoutViewModel.SimpleInputEvent.AuthStateChanged,
            CheckoutViewModel.SimpleInputEvent.BackPressed -> downstream.emit(value)
        }
    }
}
