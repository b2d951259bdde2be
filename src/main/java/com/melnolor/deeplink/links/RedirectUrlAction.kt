/*
 * Opens a redirect link by passing its URL and the whole OpenArgs to
 * RedirectFollower.followRedirectAndOpen. handleLinkWithContext is empty, so handleLink is the
 * only entry point that acts. isAvailable is false.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.deeplink.RedirectFollower
import com.melnolor.manager.ApiClientBundle
import okhttp3.HttpUrl
import customer.CustomerSource

data class RedirectUrlAction(override val url: HttpUrl) : UrlAction {

    val baseUrl: HttpUrl
        get() = url

    override val isAvailable: Boolean
        get() = false

    override suspend fun handleLink(openArgs: OpenArgs) {
        RedirectFollower.followRedirectAndOpen(url, openArgs)
    }

    /**
     * Intentionally empty, so nothing happens through this entry point.
     */
    override suspend fun handleLinkWithContext(
        navigationManager: ComposeViewOwner,
        deeplinkManager: ApiClientBundle,
        customerManager: CustomerSource,
        context: Context
    ) { }

    companion object
}
