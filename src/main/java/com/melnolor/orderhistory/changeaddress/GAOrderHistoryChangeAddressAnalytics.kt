/*
 * Reports a submitted address change by sending the fixed strings Account Dashboard, Change
 * Address and Submitted to the tracker.
 */
package com.melnolor.orderhistory.changeaddress

import com.norvotec.analytics.google.GoogleAnalyticsTracker

class GAOrderHistoryChangeAddressAnalytics(
    val tracker: GoogleAnalyticsTracker,
) : OrderHistoryChangeAddressAnalytics {
    override fun trackChangeAddressSubmitted() {
        tracker.trackEvent(
            "Account Dashboard",
            "Change Address",
            "Submitted",
        )
    }
}
