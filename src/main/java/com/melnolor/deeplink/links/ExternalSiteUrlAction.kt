package com.melnolor.deeplink.links

import android.content.Context
import customer.CustomerSource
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
    companion object {}

    override val isAvailable: Boolean = false

    override suspend fun handleLink(openArgs: OpenArgs) {
        super.handleLink(openArgs)
    }

    override suspend fun handleLinkWithContext(
        owner: ComposeViewOwner,
        bundle: ApiClientBundle,
        customerSource: CustomerSource,
        context: Context
    ) {
        // Both http and https pass this case-sensitive prefix check.
        if (url.scheme.startsWith(prefix = "http", ignoreCase = false)) {
            owner.openLinkForceInChrome(url.toString())
        } else {
            owner.openNonMelnolorUrl(url.toString())
        }
    }
}
