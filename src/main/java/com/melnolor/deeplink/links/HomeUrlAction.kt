/*
 * Sends a url to the home tab: the context-based path switches the owner to home, the OpenArgs
 * path falls back to the UrlAction default, and isAvailable is always false, whatever the url
 * holds.
 */
package com.melnolor.deeplink.links

import android.content.Context
import customer.CustomerSource
import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager
import com.melnolor.manager.ApiClientBundle
import okhttp3.HttpUrl

data class HomeUrlAction(override val url: HttpUrl) : UrlAction {
    companion object {}

    override val isAvailable: Boolean = false

    override suspend fun handleLink(openArgs: OpenArgs) {
        super.handleLink(openArgs)
    }

    /**
     * Uses none of its arguments or the url.
     */
    override suspend fun handleLinkWithContext(
        owner: ComposeViewOwner,
        bundle: ApiClientBundle,
        customerSource: CustomerSource,
        context: Context
    ) {
        owner.navigateToHomeTab()
    }
}
