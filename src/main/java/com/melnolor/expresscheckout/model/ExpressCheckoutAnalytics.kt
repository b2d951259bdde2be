/*
 * Sends checkout screens, numbered steps and named events to Google Analytics, and also sends
 * screens and step numbers to Firebase. Steps follow a set order: trackPreCheckoutSteps reports
 * steps 2 through 5 together, and trackPostCheckoutSteps then reports step 6 and the purchase.
 * Plain events share the "Checkout" category and may carry a label, such as which back button was
 * used or where a cancel came from.
 */
package com.melnolor.expresscheckout.model

import com.melnolor.common.errors.Errors
import com.norvotec.analytics.firebase.FirebaseEvent
import com.norvotec.analytics.firebase.FirebaseScreen
import com.norvotec.analytics.google.GoogleAnalyticsManager
import com.norvotec.managers.MelnolorAnalyticsManager
import com.norvotec.refactormodel.RefactorOrder

class ExpressCheckoutAnalytics {

    /**
     * Fetched once per instance; every Google Analytics call in this class goes through it.
     */
    private val gaInstance = GoogleAnalyticsManager.getInstance()
    private val category = "Checkout"

    /**
     * Uses the enum constant's name, so renaming a CheckoutScreen value changes the screen name
     * that both services record.
     */
    fun trackScreen(screen: CheckoutScreen) {
        gaInstance.trackScreen(screen.name)
        MelnolorAnalyticsManager.melnolorAnalytics.setFirebaseScreen(FirebaseScreen.Custom(screen.name))
    }

    /**
     * Reports Auth, Contact, Address and Payment as steps 2 to 5 in one burst; the payment option
     * is attached only to the Payment step.
     */
    fun trackPreCheckoutSteps(order: RefactorOrder, payment: String?) {
        track(CheckoutStep.Auth, order)
        track(CheckoutStep.Contact, order)
        track(CheckoutStep.Address, order)
        track(CheckoutStep.Payment, order, payment)
    }

    /**
     * Step 6 is sent before the purchase, so the purchase hit always follows the completed step.
     */
    fun trackPostCheckoutSteps(order: RefactorOrder) {
        Errors.log("Showing order confirmation")
        track(CheckoutStep.Complete, order)
        finish(order)
    }

    /**
     * Google Analytics receives the step number, the order and the option, while Firebase gets
     * only the step number; the option defaults to null, as for steps 2 to 4.
     */
    fun track(step: CheckoutStep, order: RefactorOrder, option: String? = null) {
        Errors.log("Checkout step ${step.name} $option")
        gaInstance.trackCheckoutStep(step.value(), order, option)
        MelnolorAnalyticsManager.melnolorAnalytics.logFirebaseEvent(FirebaseEvent.CheckoutStep(step.value()))
    }

    /**
     * Private, so a purchase is recorded only through trackPostCheckoutSteps, after step 6.
     */
    private fun finish(order: RefactorOrder) {
        gaInstance.trackPurchase(order)
        Errors.log("Order completed")
    }

    fun trackSetPaymentOption(option: String) {
        gaInstance.trackEvent(category, "Set payment method", option)
    }

    fun trackPriceUpdated() {
        gaInstance.trackEvent(category, "Price Dialog")
    }

    fun trackErrorDialog(message: String) {
        gaInstance.trackEvent(category, "Error Dialog", message)
    }

    fun trackError(message: String) {
        gaInstance.trackEvent(category, "Error", message)
    }

    fun trackCreateOrderFailed(reason: String) {
        gaInstance.trackEvent(category, "Create order failed", reason)
    }

    fun trackShow3DSAlert() {
        gaInstance.trackEvent(category, "3DS Alert")
    }

    fun trackContinueWith3DS() {
        gaInstance.trackEvent(category, "Continue with 3DS")
    }

    fun track3DSSuccess() {
        gaInstance.trackEvent(category, "3DS Success")
    }

    fun track3DSFailed() {
        gaInstance.trackEvent(category, "3DS Failure")
    }

    fun trackShowEnterCVN() {
        gaInstance.trackEvent(category, "Enter CVN")
    }

    /**
     * The label records whether the hardware back button or an on-screen control was used.
     */
    fun trackBackFrom3DSAlert(physicalBackButton: Boolean) {
        gaInstance.trackEvent(category, "Back from 3DS Alert", if (physicalBackButton) "Physical Button" else "Soft Button")
    }

    fun trackBackFrom3DSWebView(physicalBackButton: Boolean) {
        gaInstance.trackEvent(category, "Back from 3DS WebView", if (physicalBackButton) "Physical Button" else "Soft Button")
    }

    fun trackShowOrderConfirmation() {
        gaInstance.trackEvent(category, "Show Order Confirmation")
    }

    fun trackCloseOrderConfirmation(physicalBackButton: Boolean) {
        gaInstance.trackEvent(category, "Close Order Confirmation", if (physicalBackButton) "Physical Button" else "Soft Button")
    }

    /**
     * Labels the cancel by where it came from: guest checkout or the summary screen.
     */
    fun trackCancelCheckout(fromGuestCheckout: Boolean) {
        gaInstance.trackEvent(category, "Cancel", if (fromGuestCheckout) "From Guest" else "From Summary")
    }

    fun trackBack() {
        gaInstance.trackEvent(category, "Back")
    }

    fun trackBackToRoot() {
        gaInstance.trackEvent(category, "Back to root")
    }

    fun trackUseLocationClicked() {
        gaInstance.trackEvent(category, "Collection point use location")
    }

}
