/*
 * Forwards a deep link to a target URL: that target is parsed into a further action, which is then
 * run with the same owner, clients, customer source and context.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.deeplink.parseDeepLink
import com.melnolor.manager.ApiClientBundle
import okhttp3.HttpUrl
import customer.CustomerSource

data class AppUrlAction(override val url: HttpUrl, val targetUrl: String?) : UrlAction {

    override val isAvailable: Boolean
        get() = false

    override suspend fun handleLink(args: OpenArgs) = super.handleLink(args)

    override suspend fun handleLinkWithContext(owner: ComposeViewOwner, apiClientBundle: ApiClientBundle, customerSource: CustomerSource, context: Context) {
        // A null targetUrl falls back to a fixed shop address before it is parsed.
        parseDeepLink(targetUrl ?: "https://www.shop.example").handleLinkWithContext(owner, apiClientBundle, customerSource, context)
    }

    companion object
}
