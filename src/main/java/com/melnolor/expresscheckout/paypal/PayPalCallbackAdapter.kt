package com.melnolor.expresscheckout.paypal

import com.melnolor.expresscheckout.model.AsyncComposePaymentState
import com.melnolor.expresscheckout.model.CallbackAsyncComposePaymentState
import com.melnolor.expresscheckout.model.ExpressCheckoutStateView
import com.melnolor.expresscheckout.model.Failure
import app.result.Outcome

/**
 * Maps a result to the next payment state, depending on which state owns this callback. For owners
 * other than the two handled below, nothing happens.
 */
class PayPalCallbackAdapter(
    private val owner: ExpressCheckoutStateView,
    private val updatePaymentState: (AsyncComposePaymentState) -> Unit
): (Any) -> Unit {
    override fun invoke(result: Any) {
        when (owner) {
            is PayPalMethodState -> {
                // Throws ClassCastException unless the result is a PayPalPaymentOption. This also
                // smart-casts it for the when below.
                result as PayPalPaymentOption
                updatePaymentState(
                    when (result) {
                        PayPalPaymentOption.UseBillingAgreement -> PayWithBillingAgreementState(
                            owner
                        )
                        is PayPalPaymentOption.NewPayPalPaymentOption -> FetchBraintreeTokenState(
                            paypalState = owner,
                            option = result
                        )
                    }
                )
            }
            is PayWithBraintreeState -> {
                result as Outcome<String>
                updatePaymentState(
                    when {
                        // A success whose value is null falls through to else and returns to the
                        // previous method state.
                        result is Outcome.Success && result.value != null -> {
                            CallbackAsyncComposePaymentState {
                               PayWithBraintreeNewState(
                                   prevState = owner,
                                   token = result
                               )
                            }
                        }
                        result is Outcome.Failure -> Failure(
                            error = result.error
                        )
                        else -> owner.prevState
                    }
                )
            }
        }
    }
}
