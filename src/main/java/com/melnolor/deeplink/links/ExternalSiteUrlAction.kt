package com.melnolor.deeplink.links

import android.content.Context
import customer.CustomerSource
import com.google.firebase.b_2
import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager
import com.melnolor.manager.ApiClientBundle
import okhttp3.HttpUrl

/**
 * Opens http(s) urls in Chrome and any other url in a browser.
 */
data class ExternalSiteUrlAction(
    override val url: HttpUrl,
    private val rawUrl: String
) : UrlAction {
    companion object

    override val isAvailable: Boolean = false

    override suspend fun open(openArgs: OpenArgs) {
        b_2.T(this, openArgs)
    }

    override suspend fun open(
        owner: ComposeViewOwner,
        bundle: ApiClientBundle,
        customerSource: CustomerSource,
        context: Context?
    ) {
        // Both http and https pass this case-sensitive prefix check. The cast throws if owner is
        // not a NavigationManager.
        if (url.scheme.startsWith(prefix = "http", ignoreCase = false)) {
            (owner as NavigationManager).openInChrome(uri = url.toString())
        } else {
            (owner as NavigationManager).openInBrowser(uri = url.toString())
        }
    }
}
