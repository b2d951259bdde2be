/*
 * Handles a cart-abandonment link by following its redirect through RedirectFollower with the open
 * arguments. The context-based path has an empty body.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.deeplink.RedirectFollower
import com.melnolor.manager.ApiClientBundle
import okhttp3.HttpUrl
import customer.CustomerSource

data class CartAbandonmentUrlAction(override val url: HttpUrl) : UrlAction {

    override val isAvailable: Boolean
        get() = false

    override suspend fun handleLink(args: OpenArgs) {
        // Both the original URL and the args go to the redirect follower.
        RedirectFollower.followRedirectAndOpen(url, args)
    }

    override suspend fun handleLinkWithContext(owner: ComposeViewOwner, apiClientBundle: ApiClientBundle, customerSource: CustomerSource, context: Context) {
    }

    companion object
}
