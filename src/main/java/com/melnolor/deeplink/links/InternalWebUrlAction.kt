/*
 * Hands the url to the owner's navigateToWebUrl on the context-based path, while the OpenArgs path
 * falls back to the UrlAction default and isAvailable is always false.
 */
package com.melnolor.deeplink.links

import android.content.Context
import customer.CustomerSource
import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager
import com.melnolor.manager.ApiClientBundle
import okhttp3.HttpUrl

class InternalWebUrlAction(override val url: HttpUrl) : UrlAction {
    companion object {}

    override val isAvailable: Boolean = false

    override suspend fun handleLink(openArgs: OpenArgs) {
        super.handleLink(openArgs)
    }

    /**
     * Passes the HttpUrl itself rather than a string.
     */
    override suspend fun handleLinkWithContext(owner: ComposeViewOwner, bundle: ApiClientBundle, customerSource: CustomerSource, context: Context) {
        with(owner) {
            navigateToWebUrl(url)
        }
    }
}
