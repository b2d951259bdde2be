package com.melnolor.expresscheckout.paypal

import com.melnolor.expresscheckout.model.AsyncComposePaymentState
import com.melnolor.expresscheckout.model.ExpressCheckoutPaymentMethodPayPalPayment
import com.melnolor.expresscheckout.model.PaymentState

/**
 * Pays with the stored PayPal billing agreement, so no nonce is needed. It fetches a token,
 * collects device data with it, then submits the payment.
 */
class PayWithBillingAgreementState(private val prevState: PayPalMethodState) : AsyncComposePaymentState() {
    override suspend fun execute(): PaymentState {
        val context = prevState.context
        // The live ExpressCheckoutPaymentMethodPayPalPayment does the token fetch, device data
        // collection and payment call, and turns a failure into an error state.
        return ExpressCheckoutPaymentMethodPayPalPayment(PayPalPaymentOption.UseBillingAgreement, prevState.method.gateway.slug)
            .startPayment(context.app, context.order)
    }
}
