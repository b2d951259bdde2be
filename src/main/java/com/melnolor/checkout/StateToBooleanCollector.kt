/*
 * Maps each checkout state to a Boolean and emits it downstream. The result is true only for an
 * overview whose vm state is not a CheckoutVmState, non-fullscreen loading, or a non-fullscreen
 * compose payment.
 */
package com.melnolor.checkout

import com.melnolor.checkout.overview.CheckoutVmState
import kotlinx.coroutines.flow.FlowCollector

class StateToBooleanCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<CheckoutState> {
    override suspend fun emit(value: CheckoutState) {
        val result = when (value) {
            is Overview -> value.vm.state.value !is CheckoutVmState
            is LoadingState -> !value.fullscreen
            is PaymentInCompose -> !value.state.isFullscreen()

            is PaymentInFragment -> false
            is CheckoutMarker, is LabelledAction, is InitialState, is AddressSelectionState,
            is PaymentOptionSelection, is AgeVerificationState -> false
        }
        // Emits for every state, so a downstream collector sees repeated equal values unless
        // something later filters them out.
        downstream.emit(result)
    }
}
