/*
 * Feeds a collector the payment-option flow for the current edit state: the inline view model's
 * selectedPaymentOption, or the Selected state's own flow.
 */
package com.melnolor.checkout.overview

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CalcButtonEnabledFlatMapLatest {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        state: CheckoutOverviewViewModel.PaymentEditState,
    ) = collector.emitAll(
        when (state) {
            is CheckoutOverviewViewModel.PaymentEditState.InlineSelect -> state.vm.selectedPaymentOption
            is CheckoutOverviewViewModel.PaymentEditState.Selected -> state.selected
        },
    )
}
