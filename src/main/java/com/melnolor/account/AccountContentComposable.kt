/*
 * Composable lambda that calls AccountContent again with the customer, callbacks, ui state and
 * analytics captured at construction, so the content can be rerun later with the same inputs.
 */
package com.melnolor.account

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.Composer
import com.melnolor.account.analytics.AccountAnalytics
import com.melnolor.analytics.AnalyticsTracker
import com.norvotec.refactormodel.RefactorCustomer

internal class AccountContentComposable(
    private val customer: RefactorCustomer?,
    private val doSignOut: () -> Unit,
    private val uiState: AccountUiState,
    private val setNotificationOn: (Boolean) -> Unit,
    private val analytics: AccountAnalytics,
    private val analyticsTracker: AnalyticsTracker,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        // The incoming p1 is not used; the change flags come from the captured changed value with
        // its lowest bit set, passed through v_2.f0.
        val composer = p0; AccountContent(customer, doSignOut, uiState, setNotificationOn, analytics, analyticsTracker, composer, v_2.f0(changed or 1))
    }
}
