/*
 * Declares the account screen's analytics hooks, adding a page-view event and a menu-item click
 * event to AnalyticsTracker2.
 */
package com.melnolor.account.analytics

import com.melnolor.analytics.AnalyticsTracker2

interface AccountAnalytics : AnalyticsTracker2 {
    fun trackAccountPage()

    fun trackAccountItemClicked(name: String)
}
