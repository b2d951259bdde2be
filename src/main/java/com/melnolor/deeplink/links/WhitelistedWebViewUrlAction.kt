/*
 * Wraps a URL that is opened as-is in the owner's web view, and reports itself as always
 * available. Its handleLink defers to the UrlAction default.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager
import com.melnolor.manager.ApiClientBundle
import okhttp3.HttpUrl
import customer.CustomerSource

data class WhitelistedWebViewUrlAction(override val url: HttpUrl) : UrlAction {

    /**
     * Always true, so availability never depends on the URL.
     */
    override val isAvailable: Boolean
        get() = true

    override suspend fun handleLink(args: OpenArgs) = super.handleLink(args)

    override suspend fun handleLinkWithContext(owner: ComposeViewOwner, apiClientBundle: ApiClientBundle, customerSource: CustomerSource, context: Context) {
        // The full stored URL is passed through.
        owner.navigateToWebUrl(url)
    }

    companion object
}
