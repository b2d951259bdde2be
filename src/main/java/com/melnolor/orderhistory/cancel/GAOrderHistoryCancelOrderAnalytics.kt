/*
 * Reports a submitted order cancellation by sending the fixed strings Account Dashboard, Cancel
 * Order and Submitted to the tracker.
 */
package com.melnolor.orderhistory.cancel

import com.norvotec.analytics.google.GoogleAnalyticsTracker

class GAOrderHistoryCancelOrderAnalytics(
    val tracker: GoogleAnalyticsTracker,
) : OrderHistoryCancelOrderAnalytics {
    override fun trackCancelOrderSubmitted() {
        tracker.trackEvent(
            "Account Dashboard",
            "Cancel Order",
            "Submitted",
        )
    }
}
