package app.network

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Response
import okhttp3.r_2
import okhttp3.t
import okio.k_2
import threads.ContentLengths

/**
 * Returns true if this response may have a body. Responses to HEAD requests never do; 1xx, 204
 * and 304 responses do only if they have a Content-Length header or a chunked Transfer-Encoding.
 */
fun Response.hasBody(): Boolean {
    // HEAD requests never yield a body regardless of the response headers.
    if (a.method() == "HEAD") {
        return false
    }

    // Any code outside 100 to 199 other than 204 and 304 may carry a body, for example 200 or 404.
    val responseCode = code()
    if ((responseCode < 100 || responseCode >= 200) &&
        responseCode != 204 &&
        responseCode != 304
    ) {
        return true
    }

    // For these codes, headers that announce a body are honored.
    if (ContentLengths.contentLength(this) != -1L ||
        "chunked".equals(
            Response.d("Transfer-Encoding", this),
            ignoreCase = true
        )
    ) {
        // Any length but -1 counts, so Content-Length: 0 on a 204 still returns true.
        return true
    }

    return false
}

/** Saves the cookies that [headers] set for [url], unless this is the jar that keeps no cookies. */
fun t.receiveCookies(url: HttpUrl, headers: Headers) {
    // The jar that keeps no cookies is skipped before the headers are parsed.
    if (this === t.a) {
        return
    }
    val cookies = r_2.c(url, headers)
    // An empty list is never passed to the jar.
    if (cookies.isEmpty()) {
        return
    }
    this.a(url, cookies)
}

// Characters that end an unquoted token.
private val tokenDelimiters = k_2.b("\t ,=")
// The quote and backslash characters that matter inside a quoted string.
private val quotedStringDelimiters = k_2.b("\"\\")
