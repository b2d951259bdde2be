/*
 * Runs a widget's link action with the same dependencies as handleUrlAction, but without a toast
 * or loading-state reset, so any exception reaches the caller.
 */
package com.melnolor

import com.melnolor.deeplink.links.OpenArgs
import com.melnolor.deeplink.links.UrlAction

suspend fun handleWidgetUrl(that: MainActivity, urlAction: UrlAction) {
    urlAction.handleLink(
        OpenArgs(
            that.bottomNavController,
            that.apiClientBundle.value,
            that.customerSource,

            that,
            that.orderManager.value,
            that.apiClient,

            that.productListRepository.value
        )
    )
}
