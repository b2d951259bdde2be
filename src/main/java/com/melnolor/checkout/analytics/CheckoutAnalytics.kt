/*
 * Declares the checkout events an analytics backend can receive, from the order screen appearing
 * through payment, promo code and shipping steps to placing, confirming or leaving the order. Most
 * callbacks receive the current order, and the payment callbacks also receive the chosen express
 * checkout option. Each implementation decides which events it forwards and which it ignores.
 */
package com.melnolor.checkout.analytics

import com.melnolor.analytics.AnalyticsMarker
import com.melnolor.expresscheckout.model.ExpressCheckoutOptions
import com.norvotec.refactormodel.RefactorOrder

@Suppress("Detekt")
interface CheckoutAnalytics : AnalyticsMarker {
    fun onOrderScreenShown()
    fun onOrderRefreshed(latestOrder: RefactorOrder)
    fun onOrderStarted(order: RefactorOrder)
    fun onOrderCompleted(order: RefactorOrder)
    fun onOrderUpdated(order: RefactorOrder)
    fun onPaymentStarted(order: RefactorOrder, method: ExpressCheckoutOptions, token: String?)
    fun onPaymentFailed(order: RefactorOrder, paymentMethod: ExpressCheckoutOptions, error: String)
    fun onPaymentMethodViewed(method: ExpressCheckoutOptions, order: RefactorOrder)
    fun onPromoCodeApplied(text: String)
    fun onPromoCodeFailed(text: String)
    fun onShippingDetailsShown(order: RefactorOrder)
    fun onPaymentDetailsShown(order: RefactorOrder)
    fun onOrderReviewed(order: RefactorOrder)
    fun onOrderPlaced(order: RefactorOrder)
    fun onOrderConfirmed(order: RefactorOrder)
    /**
     * The order is nullable here, unlike in every other callback, so implementations must accept
     * an exit that has no order.
     */
    fun onCheckoutExited(order: RefactorOrder?)
    fun onPaymentMethodSelected(paymentMethod: ExpressCheckoutOptions, order: RefactorOrder)
    fun onPaymentMethodChanged(selectedPaymentMethod: ExpressCheckoutOptions, order: RefactorOrder)
}
