/*
 * Passes on only the AuthStateChanged and BackPressed input events and drops every other event.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.FlowCollector

class CheckoutViewModelWaitForOverviewScreenCollector(
    private val collector: FlowCollector<CheckoutViewModel.UIInputEvent>,
) : FlowCollector<CheckoutViewModel.UIInputEvent> {

    override suspend fun emit(value: CheckoutViewModel.UIInputEvent) {
        // The test uses ==, so only these two exact SimpleInputEvent values get through, and
        // events of any other type never match.
        if (value == CheckoutViewModel.SimpleInputEvent.AuthStateChanged ||
            value == CheckoutViewModel.SimpleInputEvent.BackPressed
        ) {
            collector.emit(value)
        }
    }
}
