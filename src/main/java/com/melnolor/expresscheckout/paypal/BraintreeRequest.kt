/*
 * Pairs a PayPal request with its Braintree token, the single input that PayWithBraintreeState
 * launches through its activity result contract.
 */
package com.melnolor.expresscheckout.paypal

import com.braintreepayments.api.PayPalRequest

data class BraintreeRequest(
    val req: PayPalRequest,
    val braintreeToken: String
) {
    override fun toString(): String = "Request(req=$req, braintreeToken=$braintreeToken)"
}
