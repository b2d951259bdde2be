package com.melnolor.expresscheckout.model

import androidx.compose.runtime.MutableState

/**
 * Back action that sets the payment state to PaymentState.Cancelled().
 */
class LoadingGuardAction(
    private val updatePaymentState: (PaymentState) -> Unit,
    private val loadingState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Ignored while a payment is loading
        if (!loadingState.value) {
            updatePaymentState(PaymentState.Cancelled())
        }
    }

}
