/*
 * Preview body that renders AccountContent for params.customer with a fixed Loading ui state,
 * no-op callbacks and PreviewAccountAnalytics in place of live actions and tracking.
 */
package com.melnolor.account

import androidx.compose.runtime.Composer
import com.melnolor.account.myaccount.AccountState
import com.melnolor.analytics.AnalyticsTracker
import kotlin.reflect.jvm.internal.impl.load.java.l_2

internal class AccountContentPreviewContent(private val params: AccountContentParams) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        val composer = p0; val changed = p1; if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val url = l_2.k("")
        // Because the state is AccountState.Loading, AccountStateContent takes its non-error
        // branch here instead of passing the state to ErrorMessage.
        AccountContent(
            params.customer,
            NoOpAction,
            AccountUiState(AccountState.Loading, true, K1Info(K1Account(false, "", "")), RemoveFromWishlistResultEvent(l_2.k(""), false), url),
            NoOpBooleanAction,
            PreviewAccountAnalytics(),
            AnalyticsTracker(),
            composer,
            265784
        )
    }
}
