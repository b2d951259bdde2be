/*
 * Routes cart screen events to the three injected trackers (Riskified, Firebase through
 * MelnolorAnalytics, and Google Analytics), each event going only to the trackers that record it.
 * Screen views are logged on the first load only, while view-cart is sent on every load. Freight
 * protection, discount code, shipping option and warranty events send nothing.
 */
package com.melnolor.cart

import com.norvotec.analytics.MelnolorAnalytics
import com.norvotec.analytics.Riskified
import com.norvotec.analytics.firebase.FirebaseEvent
import com.norvotec.analytics.firebase.FirebaseScreen
import com.norvotec.analytics.google.GoogleAnalyticsManager
import com.norvotec.refactormodel.RestCart

public class MelnolorCartAnalytics(
  private val riskified: Riskified,
  private val melnolorAnalytics: MelnolorAnalytics,
  private val googleAnalyticsManager: GoogleAnalyticsManager,
) : CartAnalytics {

  /**
   * Only Riskified is told that the page has started; no Firebase or Google event goes out here.
   */
  override fun trackPageStarted() {
    riskified.logCartRequest()
  }

  override fun trackCartLoadedAndShown(isFirstLoad: Boolean, cart: RestCart) {
    // The screen name and Firebase screen are set only when isFirstLoad is true, so later reloads
    // log no new screen view, but each reload still sends view-cart with the cart it is given.
    if (isFirstLoad) {
      googleAnalyticsManager.trackScreen("Cart")
      melnolorAnalytics.setFirebaseScreen(FirebaseScreen.Cart)
    }
    googleAnalyticsManager.trackViewCart(cart)
  }

  /**
   * joiningK1 is ignored, and the same CartCheckout event is logged whatever its value, null
   * included.
   */
  override fun trackCheckoutClicked(joiningK1: Boolean?) {
    melnolorAnalytics.logFirebaseEvent(FirebaseEvent.CartCheckout)
  }

  /**
   * newQuantity is the count after the change, not the step, and it is passed by position to
   * DecrementCartQuantity.
   */
  override fun trackDecreaseQuantity(itemName: String, newQuantity: Int) {
    melnolorAnalytics.logFirebaseEvent(
      FirebaseEvent.DecrementCartQuantity(
        itemName,
        newQuantity,
      ),
    )
  }

  override fun trackIncreaseQuantity(itemName: String, newQuantity: Int) {
    melnolorAnalytics.logFirebaseEvent(
      FirebaseEvent.IncrementCartQuantity(
        itemName = itemName,
        quantity = newQuantity,
      ),
    )
  }

  override fun trackCartItemClicked(itemName: String) {
    melnolorAnalytics.logFirebaseEvent(FirebaseEvent.ViewCartItem(itemName))
  }

  /**
   * The new switch state is logged, so turning the switch on and turning it off each log an event.
   */
  override fun trackTogglePremiumShipping(on: Boolean) {
    melnolorAnalytics.logFirebaseEvent(FirebaseEvent.CartPremiumShipping(on))
  }

  override fun trackToggleFreightProtection(on: Boolean) {
    // Not tracked.
  }

  override fun trackDiscountCodeClicked() {
    // Not tracked.
  }

  override fun trackShippingOptionClicked(currentOptionId: String) {
    // Not tracked.
  }

  override fun trackShippingOptionSelected(selectedOptionId: String) {
    // Not tracked.
  }

  override fun trackExtendedWarrantyClicked(currentWarrantyId: Int?) {
    // Not tracked.
  }

  override fun trackExtendedWarrantySelected(selectedId: Int?) {
    // Not tracked.
  }
}
