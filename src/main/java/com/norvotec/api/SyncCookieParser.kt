/*
 * Turns one "name=value" string into an OkHttp Cookie, keeping the path, expiry, flags and domain
 * of a stored cookie with that name, or else scoping it to the request host.
 */
package com.norvotec.api

import okhttp3.Cookie
import okhttp3.HttpUrl

internal class SyncCookieParser(
  private val existingCookies: Map<String, Cookie>,
  private val url: HttpUrl,
) : (String) -> Cookie? {
  override fun invoke(cookieString: String): Cookie? {
    // Only the first '=' splits, so "a=b=c" gives name "a" and value "b=c"; a string with no '='
    // returns null.
    val cookieKeyValue = cookieString.split('=', limit = 2)

    if (cookieKeyValue.size != 2) {
      return null
    }

    val name = cookieKeyValue[0].trim()
    val value = cookieKeyValue[1].trim()

    val existingCookie = existingCookies[name]

    val cookie =
      Cookie.Builder().apply {
        if (existingCookie != null) {
          // Carry over the attributes of the cookie already stored under this name.
          name(existingCookie.name)
          value(existingCookie.value)
          path(existingCookie.path)
          expiresAt(existingCookie.expiresAt)

          if (existingCookie.secure) secure()
          if (existingCookie.httpOnly) httpOnly()

          val domain = existingCookie.domain
          if (existingCookie.hostOnly) {
            hostOnlyDomain(domain)
          } else {
            domain(domain)
          }
        } else {
          domain(url.host)
        }

        // These are set after the copied attributes, so the parsed name and value replace the
        // stored cookie's.
        name(name)
        value(value)
      }.build()

    return cookie
  }
}
