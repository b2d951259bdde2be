/*
 * Builds the account screen state from two flows: the account details and the notification badge.
 * Remote config values are read through consentManager each time either flow emits. Config values
 * are therefore reread only when the details or the badge change; a change to the config alone
 * does not publish a new state. Each combined result replaces the value in uiState. The call
 * suspends for as long as the collection runs, so it needs its own coroutine.
 */
package com.melnolor.account

import com.melnolor.account.myaccount.MyAccountDetails
import com.melnolor.home.NotificationBadgeState
import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import com.norvotec.config.FirebaseRemoteConfigStringKey
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import urls.resolveUrl

/**
 * Combines the account details with the notification badge and the remote config values,
 * publishing the latest [AccountUiState].
 */
internal suspend fun AccountViewModel.collectAccountState() {
    // combine produces nothing until both flows have emitted at least once, and then recomputes on
    // every later emission from either flow. The details may be null. A badge count of 0 gives
    // hasUnredeemedK1Giveaway false, while a count of 2 gives true. The credits and QFF update
    // URLs pass their config strings through baseUrl.resolveUrl, but the giveaway URL suffix and
    // title are stored as read.
    combine(myAccountRepository.detailsFlow, notificationBadgeRepository.badgeFlow) { details: MyAccountDetails?, badge: NotificationBadgeState ->
        AccountUiState(
            accountDetails = details,
            hasUnredeemedK1Giveaway = badge.count > 0,
            giveawaySection =
                GiveawaySectionState(
                    k1GiveawayRow =
                        GiveawayRowState(
                            isVisible =
                                consentManager.isEnabled(
                                    FirebaseRemoteConfigBooleanKey.ENABLE_K1_GIVEAWAY,
                                ),
                            urlSuffix =
                                consentManager.getString(
                                    FirebaseRemoteConfigStringKey.K1_GIVEAWAY_PAGE_URL_SUFFIX,
                                    emptyList(),
                                ),
                            titleText =
                                consentManager.getString(
                                    FirebaseRemoteConfigStringKey.ACCOUNT_K1_GIVEAWAY_ROW_TITLE,
                                    emptyList(),
                                ),
                        ),
                ),
            creditsUrl =
                baseUrl.resolveUrl(
                    consentManager.getString(
                        FirebaseRemoteConfigStringKey.ACCOUNT_CREDITS_URL,
                        emptyList(),
                    ),
                ),
            qffUpdate =
                QffUpdateState(
                    url =
                        baseUrl.resolveUrl(
                            consentManager.getString(
                                FirebaseRemoteConfigStringKey.ACCOUNT_QFF_UPDATE_URL,
                                emptyList(),
                            ),
                        ),
                    isViaWebview =
                        consentManager.isEnabled(
                            key = FirebaseRemoteConfigBooleanKey.ENABLE_UPDATE_QFF_WEBVIEW,
                        ),
                ),
        )
    }.collectLatest { uiState.value = it }
}
