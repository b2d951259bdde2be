/*
 * Analytics contract with one event: a submitted order cancellation.
 */
package com.melnolor.orderhistory.cancel

import com.melnolor.analytics.AnalyticsTracker2

interface OrderHistoryCancelOrderAnalytics : AnalyticsTracker2 {
    fun trackCancelOrderSubmitted()
}
