/*
 * Opens order history from a deep link. handleLinkWithContext passes orderCode, which may be null,
 * to navigateToOrderHistory on the view owner. handleLink only defers to the UrlAction default,
 * and isAvailable is always false.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager
import com.melnolor.manager.ApiClientBundle
import customer.CustomerSource
import okhttp3.HttpUrl

data class OrderHistoryUrlAction(override val url: HttpUrl, val orderCode: String?) : UrlAction {
    override val isAvailable: Boolean
        get() = false

    override suspend fun handleLink(openArgs: OpenArgs) {
        super.handleLink(openArgs)
    }

    override suspend fun handleLinkWithContext(
        viewOwner: ComposeViewOwner,
        apiClientBundle: ApiClientBundle,
        customerSource: CustomerSource,
        context: Context
    ) {
        val navigationManager = viewOwner
        navigationManager.navigateToOrderHistory(orderCode)
    }

    companion object
}
