/*
 * Converts each checkout UI state into a Boolean and forwards it downstream, so one flag is
 * emitted for every incoming state, in the same order.
 */
package com.melnolor.checkout

import com.melnolor.checkout.overview.CheckoutOverviewViewModel
import kotlinx.coroutines.flow.FlowCollector

class CheckoutViewModelSpecialMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<CheckoutUIState> {

    override suspend fun emit(value: CheckoutUIState) {
        // This exhaustive when yields true only for three cases: Overview whose delivery address
        // is not in InlineEdit, either payment state that does not require fullscreen, and Loading
        // that is not fullscreen. Every other state yields false. deliverAddress.value is read
        // only when the state arrives, so an address change on its own emits nothing.
        collector.emit(
            when (value) {
                is CheckoutUIState.OrderConfirmed -> false
                is CheckoutUIState.Error -> false
                is CheckoutUIState.Overview -> value.vm.deliverAddress.value !is CheckoutOverviewViewModel.AddressEditState.InlineEdit
                is CheckoutUIState.PaymentOptionSelection -> false
                is CheckoutUIState.PaymentInFragment -> value.state.requiresFullscreen.not()
                is CheckoutUIState.PaymentInCompose -> value.state.requiresFullscreen.not()
                is CheckoutUIState.AddressSelection -> false
                is CheckoutUIState.Loading -> value.fullscreen.not()
                is CheckoutUIState.AgeVerification -> false
            },
        )
    }
}
