/*
 * Reports a tap on the selected payment by emitting SelectedPaymentClicked on the overview's event
 * flow.
 */
package com.melnolor.checkout.overview

import kotlinx.coroutines.flow.MutableSharedFlow

internal class PaymentSelectedAction(
    private val events: MutableSharedFlow<CheckoutOverviewViewModel.Event>
) : () -> Unit {
    override fun invoke() {
        // tryEmit never suspends, and it drops the event if the flow cannot accept it immediately.
        events.tryEmit(CheckoutOverviewViewModel.Event.SelectedPaymentClicked)
    }
}
