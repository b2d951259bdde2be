/*
 * Sends one tracker event for each user action on the order history list. Each reporting method
 * calls tracker.trackEvent with screenName as the category and a fixed action phrase.
 * contactCustomerCare and openItemInvoice also attach a label chosen from isSellerProduct, so the
 * same action splits into two labels.
 */
package com.melnolor.orderhistory.list.analytics

import com.norvotec.analytics.google.GoogleAnalyticsTracker

class GAOrderHistoryListAnalytics(
    @JvmField val tracker: GoogleAnalyticsTracker,
) : OrderHistoryListAnalytics {

    @JvmField
    val screenName = "Order History"

    override fun onScreenEntered() {

    }

    override fun openCancelOrder() {
        tracker.trackEvent(screenName, "Open cancel order")
    }

    override fun showDetails() {
        tracker.trackEvent(screenName, "Show details")
    }

    override fun hideDetails() {
        tracker.trackEvent(screenName, "Hide details")
    }

    override fun openChangeAddress() {
        tracker.trackEvent(screenName, "Open change address")
    }

    override fun onScreenLeft() {

    }

    override fun trackDelivery() {
        tracker.trackEvent(screenName, "Track delivery")
    }

    override fun openUserManual() {
        tracker.trackEvent(screenName, "Open user manual")
    }

    override fun contactCustomerCare(isSellerProduct: Boolean) {
        // isSellerProduct true gives the label "Seller product"; false gives the other fixed
        // label.
        tracker.trackEvent(
            category = screenName,
            action = "Contact customer care",
            label = if (isSellerProduct) "Seller product" else "Acme product"
        )
    }

    override fun openInvoice() {
        tracker.trackEvent(screenName, "Open invoice")
    }

    override fun onRefresh() {

    }

    override fun openItemInvoice(isSellerProduct: Boolean) {
        // Uses the same label rule as contactCustomerCare, under a different action.
        tracker.trackEvent(
            category = screenName,
            action = "Open item invoice",
            label = if (isSellerProduct) "Seller product" else "Acme product"
        )
    }

    override fun onBackPressed() {

    }
}
