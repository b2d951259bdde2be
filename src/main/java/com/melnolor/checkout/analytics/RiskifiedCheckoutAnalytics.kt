/*
 * Adapts the checkout analytics callbacks to a Riskified client. Only the order screen being shown
 * reaches the client, as a request logged for the "/order" path. Every other callback returns Unit
 * without touching the client or its arguments. This class therefore keeps no state and needs no
 * particular order of calls.
 */
package com.melnolor.checkout.analytics

import com.melnolor.expresscheckout.model.ExpressCheckoutOptions
import com.norvotec.refactormodel.RefactorOrder

import com.norvotec.analytics.Riskified as RiskifiedClient

internal class RiskifiedCheckoutAnalytics(
    private val riskifiedClient: RiskifiedClient
) : CheckoutAnalytics {

    override fun onOrderScreenShown() {
        // Runs each time the screen is shown, so showing it twice logs two requests.
        riskifiedClient.logRequest("/order")
    }

    /**
     * The remaining overrides satisfy the interface as no-ops, so order, payment and promo events
     * never reach this client.
     */
    override fun onOrderRefreshed(latestOrder: RefactorOrder) = Unit
    override fun onOrderStarted(order: RefactorOrder) = Unit
    override fun onOrderCompleted(order: RefactorOrder) = Unit
    override fun onOrderUpdated(order: RefactorOrder) = Unit
    override fun onPaymentStarted(order: RefactorOrder, method: ExpressCheckoutOptions, token: String?) = Unit
    override fun onPaymentFailed(order: RefactorOrder, paymentMethod: ExpressCheckoutOptions, error: String) = Unit
    override fun onPaymentMethodViewed(method: ExpressCheckoutOptions, order: RefactorOrder) = Unit
    override fun onPromoCodeApplied(text: String) = Unit
    override fun onPromoCodeFailed(text: String) = Unit
    override fun onShippingDetailsShown(order: RefactorOrder) = Unit
    override fun onPaymentDetailsShown(order: RefactorOrder) = Unit
    override fun onOrderReviewed(order: RefactorOrder) = Unit
    override fun onOrderPlaced(order: RefactorOrder) = Unit
    override fun onOrderConfirmed(order: RefactorOrder) = Unit
    override fun onCheckoutExited(order: RefactorOrder?) = Unit
    override fun onPaymentMethodSelected(paymentMethod: ExpressCheckoutOptions, order: RefactorOrder) = Unit
    override fun onPaymentMethodChanged(selectedPaymentMethod: ExpressCheckoutOptions, order: RefactorOrder) = Unit
}
