/*
 * Account analytics that records nothing. It lets previews build menu items without a real
 * tracker.
 */
package com.melnolor.account.composables

import com.melnolor.account.analytics.AccountAnalytics

internal class NoOpAccountAnalytics : AccountAnalytics {
    override fun trackAccountPage() {}

    override fun trackAccountItemClicked(name: String) {}
}
