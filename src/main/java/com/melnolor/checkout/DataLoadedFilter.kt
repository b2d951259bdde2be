/*
 * Forwards only retry, auth-state-changed and back-pressed input events to the wrapped collector,
 * and drops every other event without emitting anything.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.FlowCollector

class DataLoadedFilter(private val downstream: FlowCollector<CheckoutInputEvent>) :
    FlowCollector<CheckoutInputEvent> {
    override suspend fun emit(value: CheckoutInputEvent) {
        when (value) {
            CheckoutViewModel.SimpleInputEvent.RetryClick,
            CheckoutViewModel.SimpleInputEvent.AuthStateChanged,
            CheckoutViewModel.SimpleInputEvent.BackPressed -> downstream.emit(value)
        }
    }
}
