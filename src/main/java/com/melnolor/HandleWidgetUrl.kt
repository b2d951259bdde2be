package com.melnolor

import com.melnolor.deeplink.links.OpenArgs
import com.melnolor.deeplink.links.UrlAction

/**
 * Unlike handleUrlAction, errors here propagate to the caller, and no loading state is reset.
 */
suspend fun handleWidgetUrl(that: MainActivity, urlAction: UrlAction) {
    urlAction.handleLink(
        OpenArgs(
            that.bottomNavController,
            that.sessionRepository.value,
            that.userSessionStore,

            that,
            that.userProfileStore.value,
            that.apiClient,

            that.deviceInfo.value
        )
    )
}
