/*
 * Shows the account screen: a scaffold with a top bar whose content gets state and callbacks from
 * two view models.
 */
package com.melnolor.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.melnolor.account.myaccount.PushNotificationsViewModel
import com.melnolor.compose.composables.PaddingConsumingScaffold

@Composable
fun AccountScreen(
    viewModel: AccountViewModel,
    pushNotificationsViewModel: PushNotificationsViewModel
) {
    PaddingConsumingScaffold(
        topBar = { AccountTopBar() }
    ) {
        // collectAsState recomposes this content whenever the customer or notification status flow
        // emits, so the values passed in stay current.
        AccountContent(
            customer = viewModel.customer.collectAsState().value,
            doSignOut = viewModel::signOut,
            notificationStatus = pushNotificationsViewModel.notificationStatus.collectAsState().value,
            setNotificationOn = pushNotificationsViewModel::onToggleNotifications
        )
    }
}
