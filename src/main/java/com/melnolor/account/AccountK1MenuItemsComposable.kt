/*
 * Composable lambda that calls AccountK1MenuItems again with the ui state, navigation manager and
 * analytics captured at construction.
 */
package com.melnolor.account

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.Composer
import com.melnolor.NavigationManager
import com.melnolor.account.analytics.AccountAnalytics
import com.melnolor.analytics.AnalyticsTracker

internal class AccountK1MenuItemsComposable(
    private val uiState: AccountUiState,
    private val navigationManager: NavigationManager,
    private val analytics: AccountAnalytics,
    private val analyticsTracker: AnalyticsTracker,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        // p1 is ignored; the captured changed value, with its lowest bit set, is passed through
        // v_2.f0 instead.
        val composer = p0; AccountK1MenuItems(uiState, navigationManager, analytics, analyticsTracker, composer, v_2.f0(changed or 1))
    }
}
