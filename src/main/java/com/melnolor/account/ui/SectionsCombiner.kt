/*
 * Suspend function that takes the section list, the customer and notification loading states, and
 * the badge state, and passes them unchanged to viewModel.buildSections. Its four-argument suspend
 * signature matches the transform used with kotlinx.coroutines combine.
 */
package com.melnolor.account.ui

import app.account.menu.AccountSection
import com.melnolor.account.model.Section
import com.melnolor.loading.LoadingState
import com.melnolor.manager.NotificationBadgeState

internal class SectionsCombiner(
    private val viewModel: AccountViewModel
) : suspend (List<Section>, LoadingState, LoadingState, NotificationBadgeState) -> List<AccountSection> {
    override suspend fun invoke(
        sections: List<Section>,
        customerLoadState: LoadingState,
        notificationActiveStatus: LoadingState,
        notificationBadgeState: NotificationBadgeState
    ): List<AccountSection> = viewModel.buildSections(
        sections,
        customerLoadState,
        notificationActiveStatus,
        notificationBadgeState
    )
}
