/*
 * Click action that navigates to uiState.url, read at click time from the captured state, then
 * records an account_credits analytics event with an empty parameter map.
 */
package com.melnolor.account

import com.melnolor.NavigationManager
import com.melnolor.analytics.AnalyticsTracker
import com.melnolor.analytics.event.AnalyticsEvent

internal class NavigateToAccountCreditsAction(
    private val navigationManager: NavigationManager,
    private val uiState: AccountUiState,
    private val analyticsTracker: AnalyticsTracker,
) : () -> Unit {
    override fun invoke() {
        navigationManager.navigateToUrl(uiState.url); analyticsTracker.track(AnalyticsEvent("account_credits", emptyMap()))
    }
}
