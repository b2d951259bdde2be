/*
 * Fetches a Braintree client token for the method's gateway and builds the PayPal request for the
 * next step. A token error is reported, but the request is still built. Only the final fold turns
 * the outcome into PayWithBraintreeState or Failure. Settled orders get a vault request with no
 * amount. Other orders get a checkout request for the outstanding amount, where the shipping
 * address is either asked from PayPal in the express flow or fixed from the order's stored data.
 */
package com.melnolor.expresscheckout.paypal

import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalRequest
import com.braintreepayments.api.PayPalVaultRequest
import com.braintreepayments.api.PostalAddress
import com.melnolor.expresscheckout.model.AsyncComposePaymentState
import com.melnolor.expresscheckout.model.Failure
import com.melnolor.expresscheckout.model.PaymentState
import com.melnolor.expresscheckout.paypal.PayPalPaymentOption.NewPayPalPaymentOption
import java.util.concurrent.CancellationException
import reporting.ErrorReporter

internal class FetchBraintreeTokenState(private val prevState: PayPalMethodState, private val option: NewPayPalPaymentOption) : AsyncComposePaymentState() {
    override suspend fun execute(): PaymentState {
        val context = prevState.context
        val gateway = prevState.method.gateway.slug

        val scope = "Fetch braintree token"
        val tokenResult = runCatching {
            context.repo.fetchBraintreeToken(gateway).token
        }
        // Cancellation propagates. Any other fetch error is reported here and kept in tokenResult
        // for the fold at the end.
        tokenResult.exceptionOrNull()?.let { error ->
            if (error is CancellationException) throw error
            ErrorReporter.getInstance().report(Throwable(scope, error))
        }

        val order = context.order
        // A settled order has nothing left to charge, so only consent to store the PayPal account
        // is requested.
        val request: PayPalRequest = if (order.isSettled) {
            with(CheckoutPaymentMethodPayPal.Companion) {
                PayPalVaultRequest().apply {
                    // The message text that appears in the PayPal vault confirmation modal used to request the customer’s consent to store their payment method.
                    billingAgreementDescription = "Saving your PayPal details enables you to quickly order and pay for your future purchases at acme.example!"
                }
            }

        } else {
            with(CheckoutPaymentMethodPayPal.Companion) {
                val inFlow = prevState.inFlow
                val config = context.environmentProvider.environmentState.value.store
                // The amount is the outstanding amount's string form, not the order total, so a
                // partly paid order is charged only the remainder.
                PayPalCheckoutRequest(order.getOutstandingAmount().toString()).apply {
                    currencyCode = config.currencyCode
                    localeCode = config.countryCode
                    landingPageType = "login"
                    displayName = "Acme Order - ${order.data.orderCode}"
                    intent = "authorize"

                    // In the express flow PayPal must return a shipping address, which
                    // processPaymentViaPaypalNonce later submits to the checkout form.
                    isShippingAddressRequired = inFlow

                    shouldOfferPayLater = option.isPayLater
                    shouldRequestBillingAgreement = option.requestsBillingAgreement
                    // The consent text is set only when the option asks for a billing agreement.
                    if (option.requestsBillingAgreement) {
                        billingAgreementDescription = "Saving your PayPal details enables you to quickly order and pay for your future purchases at acme.example!"
                    }

                    // Outside the flow the order's saved address is sent instead. The country code
                    // comes from the store config, not from the order data.
                    if (!inFlow) {
                        val data = order.data
                        shippingAddressOverride = PostalAddress().apply {
                            recipientName = data.fullName
                            postalCode = data.addressPostcode
                            streetAddress = data.address
                            extendedAddress = data.address2
                            locality = data.addressSuburb
                            region = data.addressState
                            countryCodeAlpha2 = config.countryCode
                        }
                    }
                }

            }
        }

        // A failed fetch discards the built request and returns Failure with the same error that
        // was reported above.
        return tokenResult.fold(
            onSuccess = { token -> PayWithBraintreeState(prevState, request, token, option) },
            onFailure = { error -> Failure(throwable = error) },
        )
    }
}
