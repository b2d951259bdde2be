/*
 * Resolves one redirect hop of a link and opens the target through the deep-link parser, or opens
 * the original link in a whitelisted web view when no redirect target was found.
 */
package com.melnolor.deeplink

import android.content.Context
import com.melnolor.NavigationManager
import com.melnolor.common.errors.Errors
import com.melnolor.deeplink.links.WhitelistedWebViewUrlAction
import com.melnolor.manager.DeepLinkManager
import okhttp3.HttpUrl

suspend fun followRedirectAndOpen(url : HttpUrl, navigationManager: NavigationManager, context : Context, deepLinkManager: DeepLinkManager) {
    val resolved = followRedirects(url)
    // followRedirects returns its input unchanged unless it got a 301 or 302 with a Location
    // header.
    if (resolved == url) {
        Errors._recordError(IllegalStateException("Following redirects lead to the same URL: $url"))
        WhitelistedWebViewUrlAction(url).open(navigationManager, deepLinkManager, context)
        return
    }

    parseDeepLink(resolved.toString()).open(navigationManager, deepLinkManager, context)
}
