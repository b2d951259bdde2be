/*
 * Sends one request with nonRedirectHttpClient and returns the resolved Location of a redirect
 * response, or the input URL for any other response.
 */
package com.melnolor.deeplink

import com.melnolor.common.errors.toApiException
import com.norvotec.api.ApiClient
import okhttp3.HttpUrl
import okhttp3.Request
import ru.gildor.coroutines.okhttp.await

suspend fun followRedirects(url : HttpUrl): HttpUrl {
    val req = Request.Builder().url(url).build()
    val response = try {
        ApiClient.INSTANCE.state.value.nonRedirectHttpClient
            .newCall(req).await()
    } catch (ex: Throwable) {
        throw ex.toApiException()
    }

    val location = response.header("Location")
    // Closed before the checks, since only the status code and the header are used and the body is
    // never read.
    response.close()

    if (!isRedirect(response.code) || location == null) {
        return url
    }

    return resolveRelativePath(location)
}

fun isRedirect(code: Int): Boolean {
    // Only 301 and 302 count here, so a 307 or 308 response makes followRedirects return the input
    // URL.
    return code == 301 || code == 302
}
