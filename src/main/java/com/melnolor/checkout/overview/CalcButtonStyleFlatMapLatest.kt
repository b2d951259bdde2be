/*
 * Forwards the payment-option flow for the current edit state into a collector, choosing between
 * the inline view model and the Selected flow.
 */
package com.melnolor.checkout.overview

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class CalcButtonStyleFlatMapLatest {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        state: CheckoutOverviewViewModel.PaymentEditState,
    ) = collector.emitAll(
        when (state) {
            is CheckoutOverviewViewModel.PaymentEditState.InlineSelect -> state.vm.selectedPaymentOption
            is CheckoutOverviewViewModel.PaymentEditState.Selected -> state.selected.map { it }
        },
    )
}
