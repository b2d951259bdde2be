/*
 * Maps each emitted checkout state to a Boolean for the checkout button and forwards it
 * downstream.
 */
package com.melnolor.checkout.overview

import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutButtonEnabledStateCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a CheckoutStateSource throws at the cast. The when has no else
        // branch, so it must cover every CheckoutStateSource case. A SelectedDateOfBirth with a
        // null dob gives false.
        val enabled = when (val state = value as CheckoutStateSource) {
            is CheckoutStateAdapter, PaymentStateIdle -> true
            is SelectedDateOfBirth -> state.dob != null
        }
        downstream.emit(enabled)
    }
}
