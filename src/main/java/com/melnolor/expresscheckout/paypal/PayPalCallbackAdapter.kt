/*
 * Turns results from the PayPal screens into the next payment state, chosen by which state owns
 * the callback. From the options list, a picked option leads either to paying with the saved
 * billing agreement or to fetching a Braintree token. From PayWithBraintreeState, a Braintree
 * outcome leads to processing the nonce, to a Failure state, or back to the options list. Results
 * arrive as Any, and each branch casts them to what its owner expects.
 */
package com.melnolor.expresscheckout.paypal

import com.melnolor.expresscheckout.model.PaymentState
import com.melnolor.expresscheckout.model.CallbackAsyncComposePaymentState
import com.melnolor.expresscheckout.model.ExpressCheckoutStateView
import com.melnolor.expresscheckout.model.Failure
import com.braintreepayments.api.PayPalAccountNonce
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.result.Outcome
import app.result.Success
import app.result.Failure as AppFailure

class PayPalCallbackAdapter(
    private val owner: ExpressCheckoutStateView,
    private val updatePaymentState: (PaymentState) -> Unit
): (Any) -> Unit {
    override fun invoke(result: Any) {
        // This when has no else branch, so an owner of any other type makes no state update.
        when (owner) {
            is PayPalMethodState -> {
                // A result of another type throws ClassCastException here; after the cast, the
                // when below needs no further casts.
                result as PayPalPaymentOption
                updatePaymentState(
                    when (result) {
                        PayPalPaymentOption.UseBillingAgreement -> PayWithBillingAgreementState(
                            owner
                        )
                        is PayPalPaymentOption.NewPayPalPaymentOption -> FetchBraintreeTokenState(
                            prevState = owner,
                            option = result
                        )
                    }
                )
            }
            is PayWithBraintreeState -> {
                // Outcome's type argument is erased at runtime, so this cast checks only that the
                // result is an Outcome.
                result as Outcome<String>
                updatePaymentState(
                    when {
                        // A Success holding null falls through to the else branch and returns to
                        // the options list.
                        result is Success<*> && result.value != null -> {
                            // The suspend block is started on the continuation the state supplies;
                            // it either returns the resulting PaymentState at once or suspends and
                            // resumes cont later.
                            CallbackAsyncComposePaymentState { cont ->
                                val context = owner.prevState.context
                                suspend {
                                    CheckoutPaymentMethodPayPal.processPaymentViaPaypalNonce(
                                        owner.prevState, context.app, context.repo, owner.braintreeToken, owner.option,
                                        result.value as PayPalAccountNonce, context.environmentProvider.environmentState.value.store
                                    )
                                }.startCoroutineUninterceptedOrReturn(cont as Continuation<PaymentState>)
                            }
                        }
                        result is AppFailure -> Failure(
                            throwable = result.error
                        )
                        else -> owner.prevState
                    }
                )
            }
        }
    }
}
