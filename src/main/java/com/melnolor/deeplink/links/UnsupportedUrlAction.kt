/*
 * Handles an unsupported URL by recording an IllegalStateException naming it with ErrorReporter,
 * then opening the URL as a web page. isAvailable is true, and handleLink just calls the UrlAction
 * default.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.manager.ApiClientBundle
import okhttp3.HttpUrl
import customer.CustomerSource
import reporting.ErrorReporter

data class UnsupportedUrlAction(
    override val url: HttpUrl,
) : UrlAction {
    val baseUrl: HttpUrl
        get() = url

    override val isAvailable: Boolean
        get() = true

    override suspend fun handleLink(openArgs: OpenArgs) = super.handleLink(openArgs)

    override suspend fun handleLinkWithContext(
        navigationManager: ComposeViewOwner,
        deeplinkManager: ApiClientBundle,
        customerManager: CustomerSource,
        context: Context
    ) {
        // The exception is built only for reporting and is never thrown, so the link still opens
        // afterwards.
        val exception = IllegalStateException("Unsupported URL: $url")
        ErrorReporter.getInstance().recordException(exception)
        navigationManager.navigateToWebUrl(url)
    }
}
