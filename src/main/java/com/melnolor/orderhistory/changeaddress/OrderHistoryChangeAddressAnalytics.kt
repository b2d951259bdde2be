/*
 * Analytics contract with one event: a submitted address change.
 */
package com.melnolor.orderhistory.changeaddress

import com.melnolor.analytics.AnalyticsTracker2

interface OrderHistoryChangeAddressAnalytics : AnalyticsTracker2 {
    fun trackChangeAddressSubmitted()
}
