/*
 * Turns checkout callbacks into Google Analytics traffic through tracker. Some callbacks record a
 * screen, some record a numbered checkout step with the order and an optional payment label, and
 * the rest go through trackEvent under the category Checkout. Steps are numbered 1 at checkout
 * start, 4 at address selection, 5 at payment submission and 6 at purchase. trackPurchase also
 * builds and sends a purchase hit, but only when remoteConfig reports ENABLE_GA_PURCHASE_EVENT as
 * enabled. The order view, refresh and update callbacks and onPaymentMethodChanged send nothing.
 */
package com.melnolor.checkout.analytics

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.compose.ui.input.pointer.t_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melnolor.expresscheckout.model.PaymentMethod
import com.norvotec.analytics.google.GoogleAnalyticsManager
import com.norvotec.analytics.google.GoogleAnalyticsTracker
import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import com.norvotec.refactormodel.RefactorOrder
import config.ConsentManager
import ecommerce.EcommerceProduct

/**
 * tracker carries every screen, step and event sent from this class, and it also supplies the
 * context and tracker used for the purchase hit. remoteConfig is read only in trackPurchase.
 */
class GACheckoutAnalytics(
    val tracker: GoogleAnalyticsTracker,
    val remoteConfig: ConsentManager,
) : CheckoutAnalytics {

    /**
     * Like the three order callbacks below it, this returns without calling tracker.
     */
    override fun onNoop() {
    }

    override fun onOrderViewed(order: RefactorOrder) = Unit

    override fun onOrderRefreshed(order: RefactorOrder) = Unit

    override fun onOrderUpdated(latestOrder: RefactorOrder) = Unit

    /**
     * Records the screen first, then sends step 4 with a null option label.
     */
    override fun onAddressSelection(order: RefactorOrder) {
        tracker.trackScreen("AddressSelection")
        tracker.trackCheckoutStep(
            4,
            order,
            null
        )
    }

    /**
     * Records the screen only; no checkout step is sent for payment method selection.
     */
    override fun onPaymentMethodSelection(order: RefactorOrder) {
        tracker.trackScreen("PaymentMethodSelection")
    }

    /**
     * The failure text becomes the event label, so trackEvent routes it to sendLabelledEvent.
     */
    override fun onCreateOrderFailed(text: String) {
        trackEvent(
            event = "Create order failed",
            label = text
        )
    }

    override fun onError(text: String) {
        trackEvent(
            event = "Error",
            label = text
        )
    }

    override fun onShowOrderConfirmation(order: RefactorOrder) {
        tracker.trackScreen("OrderConfirmation")
        trackEvent(
            event = "Show Order Confirmation",
            label = null
        )
    }

    override fun onPriceDialog(order: RefactorOrder) {
        trackEvent(
            event = "Price Dialog",
            label = null
        )
    }

    override fun onOrderClickedOnConfirmation(order: RefactorOrder) {
        trackEvent(
            event = "Order clicked on confirmation",
            label = null
        )
    }

    override fun onSetPaymentMethod(paymentMethod: PaymentMethod, order: RefactorOrder) {
        trackEvent(
            event = "Set payment method",
            label = paymentMethod.analyticsLabel()
        )
    }

    /**
     * isGuest picks the label: true sends From Guest, and false sends From Summary.
     */
    override fun onCancel(order: RefactorOrder, isGuest: Boolean) {
        trackEvent(
            event = "Cancel",
            label = if (isGuest) "From Guest" else "From Summary"
        )
    }

    override fun onPaymentCancelled(method: PaymentMethod, order: RefactorOrder) {
        trackEvent(
            event = "Payment Cancelled",
            label = method.analyticsLabel()
        )
    }

    override fun onPaymentMethodChanged(
        order: RefactorOrder,
        method: PaymentMethod,
        paymentErrorMessage: String?
    ) {
        // NOP - this analytics is not interested in any of this
    }

    override fun onCloseOrderConfirmation() {
        trackEvent(
            event = "Close Order Confirmation",
            label = "Soft Button"
        )
    }

    /**
     * The flag picks the label, either Physical Button or Soft Button. onBackFrom3dsAlert below
     * does the same for its own event.
     */
    override fun onBackFrom3dsWebView(fromPhysicalBackButton: Boolean) {
        trackEvent(
            event = "Back from 3DS WebView",
            label = if (fromPhysicalBackButton) "Physical Button" else "Soft Button"
        )
    }

    override fun onBackFrom3dsAlert(fromPhysicalBackButton: Boolean) {
        trackEvent(
            event = "Back from 3DS Alert",
            label = if (fromPhysicalBackButton) "Physical Button" else "Soft Button"
        )
    }

    override fun on3dsFailure() {
        trackEvent(
            event = "3DS Failure",
            label = null
        )
    }

    override fun on3dsAlert() {
        trackEvent(
            event = "3DS Alert",
            label = null,
        )
    }

    override fun on3dsSuccess() {
        trackEvent(
            event = "3DS Success",
            label = null,
        )
    }

    /**
     * A guest checkout with no payment method records the screen GuestCheckout and sends step 1
     * with a null option. A non-guest checkout records the screen Checkout instead.
     */
    override fun onCheckoutStarted(
        order: RefactorOrder,
        isGuest: Boolean,
        paymentMethod: PaymentMethod?
    ) {
        val screenName = if (isGuest) "GuestCheckout" else "Checkout"
        tracker.trackScreen(screenName)
        tracker.trackCheckoutStep(
            1,
            order,
            paymentMethod?.let {
                paymentMethod.analyticsLabel()
            }
        )
    }

    override fun onEnterCvn(order: RefactorOrder) {
        trackEvent(
            event = "Enter CVN",
            label = null,
        )
    }

    override fun onPaymentMethodSubmitted(paymentMethod: PaymentMethod, order: RefactorOrder) {
        tracker.trackCheckoutStep(
            5,
            order,
            paymentMethod.analyticsLabel()
        )
    }

    override fun onContinueWith3ds() {
        trackEvent(
            event = "Continue with 3DS",
            label = null,
        )
    }

    /**
     * Only the payment method label goes into the event; order and error are not sent.
     */
    override fun onPaymentError(
        order: RefactorOrder,
        paymentMethod: PaymentMethod,
        error: String
    ) {
        trackEvent(
            event = "Payment Error",
            label = paymentMethod.analyticsLabel()
        )
    }

    /**
     * Step 6 is sent on every call, while the purchase hit below depends on the remote flag.
     */
    override fun trackPurchase(selectedPaymentMethod: PaymentMethod, order: RefactorOrder) {
        tracker.trackCheckoutStep(
            6,
            order,
            selectedPaymentMethod.analyticsLabel()
        )
        val enabledPurchaseEvent = remoteConfig.isEnabled(FirebaseRemoteConfigBooleanKey.ENABLE_GA_PURCHASE_EVENT)
        if (enabledPurchaseEvent) {
            val context = tracker.context
            // A missing package is recorded to Crashlytics rather than thrown. The resulting null
            // packageInfo makes the affiliation end in UNKNOWN.
            val packageInfo: PackageInfo? = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
            val versionName = packageInfo?.versionName
            val affiliation = "Storefront Android App " + (versionName ?: "UNKNOWN")

            // The order id, affiliation, total, tax and shipping cost are each handed to
            // productAction as strings, with the numeric values converted by toString.
            val productAction = t_2("purchase")
            productAction.b("&ti", order.orderId)
            productAction.b("&ta", affiliation)
            productAction.b("&tr", order.total.toString())
            productAction.b("&tt", order.tax.toString())
            productAction.b("&ts", order.shippingCost().toString())
            val newEvent = tracker.createOrderHitBuilder(order, productAction)

            // Freight protection is reported as an extra product line
            val freightProtection = order.freightProtection
            // Only a positive amount adds this product line. For example, 0.0 adds nothing, while
            // 4.5 adds one item under id FP with quantity 1 and price 4.5.
            if (freightProtection > 0.0) {
                val product = EcommerceProduct()
                product.put("id", "FP")
                product.put("nm", "Freight Protection")
                product.put("ca", "Freight Protection")
                product.put("qt", 1.toString())
                product.put("pr", freightProtection.toString())
                newEvent.e(product)
            }

            // The APP_TRACKER tracker gets the screen name transaction set before the built hit is
            // sent.
            val defaultTracker =
                tracker.getTracker(GoogleAnalyticsManager.TrackerName.APP_TRACKER)
            defaultTracker.setScreenName("transaction")
            defaultTracker.send(newEvent.i())
        }
    }

    /**
     * A non-null label goes to sendLabelledEvent, and a null label falls through the elvis to
     * sendEvent; both use the category Checkout. For example, onCancel with isGuest true sends
     * Checkout, Cancel, From Guest.
     */
    fun trackEvent(
        event: String,
        label: String?
    ) {
        label?.let {
            tracker.sendLabelledEvent(
                "Checkout",
                event,
                label
            )
        } ?: tracker.sendEvent(
            "Checkout",
            event,
        )
    }
}
