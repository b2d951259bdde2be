/*
 * Reports the account page to Google Analytics as a screen named "Account". The item-click hook
 * has an empty body, so item clicks send nothing to Google Analytics here.
 */
package com.melnolor.account.analytics

import com.norvotec.analytics.google.GoogleAnalyticsTracker

class GAAccountAnalytics(val analytics: GoogleAnalyticsTracker) :
    AccountAnalytics {
    override fun trackAccountPage() {
        analytics.trackScreen("Account")
    }

    override fun trackAccountItemClicked(name: String) {}
}
