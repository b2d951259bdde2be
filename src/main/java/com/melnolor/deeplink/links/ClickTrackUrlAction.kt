/*
 * Opens click-tracking URLs by following their redirects. A URL becomes this action through
 * Factory when its resolved destination is the track-URL case, or through the companion factory
 * when its host and path match known patterns. handleLink then passes the URL and open arguments
 * to RedirectFollower.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.deeplink.RedirectFollower
import com.melnolor.manager.ApiClientBundle
import customer.CustomerSource
import com.norvotec.model.deeplink.DeepLinkDestination
import okhttp3.HttpUrl

data class ClickTrackUrlAction(override val url: HttpUrl) : UrlAction {

    override val shouldShowLoadingDuringOpen = true

    override val isAvailable = false

    override suspend fun handleLink(args: OpenArgs) {
        RedirectFollower.followRedirectAndOpen(url, args)
    }

    // All work for this type happens in handleLink.
    override suspend fun handleLinkWithContext(owner: ComposeViewOwner, apiClientBundle: ApiClientBundle, customerSource: CustomerSource, context: Context) {
    }

    class Factory : UrlActionFactory {
        override fun fromDestination(
            url: HttpUrl,
            dest: DeepLinkDestination
        ): UrlAction? = when (dest) {
            // Every other destination yields null.
            DeepLinkDestination.Simple.TrackUrl -> ClickTrackUrlAction(url)
            else -> null
        }
    }

    companion object {

        fun factory(url: HttpUrl, rawUrl: String): UrlAction? {
            val path = url.encodedPath
            // The first two hosts also need a matching path prefix, so
            // email.store.example/ls/click/x matches but email.store.example/other does not;
            // m.short.example matches with any path.
            return if ((url.host == "email.store.example" && (path.startsWith("/ls/click") || path.startsWith(
                    "/wf/click"
                ))
                        || (url.host == "vip.store.example") && (path.startsWith("/pub/cc") || path.startsWith(
                    "/pub/acc"
                )))
                || url.host == "m.short.example"
            ) {
                ClickTrackUrlAction(url)
            } else {
                null
            }
        }
    }


}
