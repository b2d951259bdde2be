/*
 * Checks one HTTP hop of a link and opens where it leads. followRedirectAndOpen gets the target
 * from followRedirects, which resolves a 301 or 302 Location and otherwise returns the input URL.
 */
package com.melnolor.deeplink

import com.melnolor.common.errors.toApiException
import com.melnolor.deeplink.links.OpenArgs
import com.melnolor.deeplink.links.WhitelistedWebViewUrlAction
import com.norvotec.api.ApiClient
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import reporting.ErrorReporter
import ru.gildor.coroutines.okhttp.await

object RedirectFollower {
    suspend fun followRedirectAndOpen(url: HttpUrl, openArgs: OpenArgs) {
        val redirectUrl = followRedirects(url)

        // HttpUrl compares by its string form, so a non-redirect response and a Location that
        // resolves back to the same address both take this branch.
        val result = if (redirectUrl == url) {
            val error = IllegalStateException(
                "Following redirects lead to the same URL: $url"
            )
            ErrorReporter.getInstance().recordException(error)

            WhitelistedWebViewUrlAction(url)
        } else {
            parseDeepLink(redirectUrl.toString())
        }

        result.handleLink(openArgs)
    }

    suspend fun followRedirects(url: HttpUrl): HttpUrl {
        val request = Request.Builder().url(url).build()
        val response = try {
            ApiClient.INSTANCE.state.value.nonRedirectHttpClient.newCall(request).await()
        } catch (e: Throwable) {
            throw e.toApiException(false)
        }
        val redirectUrl = response.header("Location")
        val status = response.code
        response.body?.close()
        // Only 301 and 302 count here; other 3xx codes such as 307 return the original URL.
        val isRedirect = status == 301 || status == 302

        return if (isRedirect && redirectUrl != null) {
            resolveRedirectUrl(redirectUrl)
        } else {
            url
        }
    }

    /**
     * A relative Location such as /a/b keeps the base URL's scheme and host and takes that path,
     * while an absolute Location replaces the base entirely.
     */
    fun resolveRedirectUrl(redirectUrl: String): HttpUrl =
        ApiClient.INSTANCE.baseUrl.toString().toHttpUrl()
            .resolve(redirectUrl)!!
}
