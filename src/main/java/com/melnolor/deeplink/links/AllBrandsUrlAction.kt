/*
 * Wraps a parsed URL as a deep-link action that reports itself as always available. Its handleLink
 * defers to the UrlAction default, while the context-based path passes the whole URL to
 * owner.navigateToWebUrl.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager
import com.melnolor.manager.ApiClientBundle
import okhttp3.HttpUrl
import customer.CustomerSource

data class AllBrandsUrlAction(override val url: HttpUrl) : UrlAction {

    override val isAvailable: Boolean
        get() = true

    override suspend fun handleLink(args: OpenArgs) = super.handleLink(args)

    override suspend fun handleLinkWithContext(owner: ComposeViewOwner, apiClientBundle: ApiClientBundle, customerSource: CustomerSource, context: Context) {
        // The stored URL is passed on unchanged, with no slug or query parsing.
        owner.navigateToWebUrl(url)
    }

    companion object
}
