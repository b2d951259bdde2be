/*
 * Opens a seller link as a web page by calling navigateToWebUrl on the navigation owner taken from
 * OpenArgs. isAvailable is true. handleLinkWithContext is empty, so all behaviour lives in
 * handleLink.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager
import com.melnolor.manager.ApiClientBundle
import okhttp3.HttpUrl
import customer.CustomerSource

data class SellerUrlAction(override val url: HttpUrl) : UrlAction {

    val baseUrl: HttpUrl
        get() = url

    override val isAvailable: Boolean
        get() = true

    override suspend fun handleLink(openArgs: OpenArgs) {
        openArgs.navigationManager.navigateToWebUrl(url)
    }

    /**
     * Empty, so calling this entry point has no effect.
     */
    override suspend fun handleLinkWithContext(navigationManager: ComposeViewOwner,
                                               deeplinkManager: ApiClientBundle, customerManager: CustomerSource,
                                               context: Context) {}

    companion object
}
