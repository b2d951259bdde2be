/*
 * Shows a loading indicator while uiState equals AccountLoading, and the account content once it
 * is an AccountUiState; any other state emits nothing. The customer is collected from the view
 * model's customerManager as Compose state, so the content recomposes when it changes. Sign-out
 * and notification toggling are passed as function objects that delegate to the view model.
 */
package com.melnolor.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.melnolor.account.analytics.AccountAnalytics
import com.melnolor.analytics.AnalyticsTracker
import com.melnolor.compose.composables.LoadingIndicator

/**
 * Content of the account screen for the current [uiState].
 */
@Composable
internal fun AccountScreenContent(
    uiState: AccountState,
    viewModel: AccountViewModel,
    analytics: AccountAnalytics,
    analyticEventRepository: AnalyticsTracker
) {
    if (uiState == AccountLoading) {
        LoadingIndicator()
    } else if (uiState is AccountUiState) {
        AccountContent(
            viewModel.customerManager.currentCustomer.collectAsState().value,
            AccountScreenSignOutFunction(viewModel),
            uiState,
            AccountScreenToggleNotificationFunction(viewModel),
            analytics,
            analyticEventRepository
        )
    }
}
