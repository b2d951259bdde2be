/*
 * Records change-address submissions by sending one fixed analytics event through the shared
 * GoogleAnalyticsManager instance fetched at construction.
 */
package com.melnolor.orderhistory.change_address

import android.content.Context
import com.norvotec.analytics.google.GoogleAnalyticsManager

class OrderHistoryChangeAddressAnalytics(context: Context) {
    private val gaInstance: GoogleAnalyticsManager

    init {
        gaInstance = GoogleAnalyticsManager.getInstance()
    }

    fun trackSubmittedChangeAddress() {
        gaInstance.trackEvent("Account Dashboard", "Change Address", "Submitted")
    }
}
