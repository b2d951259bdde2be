/*
 * Sends Google Analytics screen and event hits for the order history list. Every call passes the
 * single screenName value as its first argument, so all events share it. Each method maps one user
 * action to a fixed action string.
 */
package com.melnolor.orderhistory.list

import com.norvotec.analytics.google.GoogleAnalyticsManager

class OrderHistoryListAnalytics(googleAnalyticsManager: GoogleAnalyticsManager) {
    private val gaInstance = googleAnalyticsManager
    private val screenName = "Order History"

    fun trackScreen() {
        gaInstance.trackScreen(screenName)
    }

    fun trackShowDetails() {
        gaInstance.trackEvent(screenName, "Show details")
    }

    fun trackHideDetails() {
        gaInstance.trackEvent(screenName, "Hide details")
    }

    fun trackTrackDelivery() {
        gaInstance.trackEvent(screenName, "Track delivery")
    }

    /**
     * The third argument labels the product origin: "Seller product" when isSeller is true,
     * otherwise the platform's own product label.
     */
    fun trackContactCustomerCare(isSeller: Boolean) {
        gaInstance.trackEvent(screenName, "Contact customer care", if (isSeller) "Seller product" else "Northwind product")
    }

    fun trackUserManual() {
        gaInstance.trackEvent(screenName, "Open user manual")
    }

    fun trackChangeAddressOpened() {
        gaInstance.trackEvent(screenName, "Open change address")
    }

    fun trackCancelOrderOpened() {
        gaInstance.trackEvent(screenName, "Open cancel order")
    }

    fun trackInvoice() {
        gaInstance.trackEvent(screenName, "Open invoice")
    }

    /**
     * Uses the same seller label rule as trackContactCustomerCare.
     */
    fun trackItemInvoice(isSeller: Boolean) {
        gaInstance.trackEvent(screenName, "Open item invoice", if (isSeller) "Seller product" else "Northwind product")
    }
}
