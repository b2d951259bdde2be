/*
 * Sends product detail events to Google Analytics, and tags each one with the same fixed screen
 * name.
 */
package com.melnolor.products.productdetail

import com.norvotec.analytics.google.GoogleAnalyticsManager
import com.norvotec.refactormodel.RefactorProduct

class ProductDetailAnalytics
constructor(private val googleAnalyticsManager: GoogleAnalyticsManager) {

  private val screenName = "Product Detail"

  fun trackCheckout() {
    googleAnalyticsManager.trackCheckout(true, screenName)
  }

  fun trackToggleSection(tabName: String, product: RefactorProduct) {
    // The label joins SKU and title, so SKU "A1" and title "Mug" give "A1 - Mug".
    val productValue = "${product.prodSku} - ${product.title}"
    // Here the tab name is the event action, whereas trackSelectTab passes it as the label.
    googleAnalyticsManager.trackEvent(screenName, tabName, productValue)
  }

  fun trackSelectTab(tabName: String) {
    googleAnalyticsManager.trackEvent(screenName, "Select tab", tabName)
  }

  fun trackJumpToReviews() {
    googleAnalyticsManager.trackEvent(screenName, "Jump to reviews")
  }
}
