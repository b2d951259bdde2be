package com.melnolor.ext

import com.norvotec.api.ApiClient
import okhttp3.HttpUrl

/**
 * This link as a URL of the current environment: a path ("/au/cart/") resolves against the API
 * base URL, an absolute URL stays as it is. Throws IllegalArgumentException when OkHttp cannot
 * resolve it (a malformed URL, or a scheme other than http and https).
 */
fun String.toMelnolorHttpUrl(): HttpUrl =
    requireNotNull(ApiClient.INSTANCE.baseUrl.resolve(this)) { "Not a web URL or path: $this" }

/** The path segments without the empty ones, so "/au/shop/" gives [au, shop]. */
val HttpUrl.nonEmptyPathSegments: List<String>
    get() = pathSegments.filter { it.isNotEmpty() }

/**
 * True when this URL is on [environment]'s own site: its host or a subdomain of it (the same test
 * the deep-link factories use).
 */
fun HttpUrl.isMelnolorUrl(environment: com.norvotec.api.Environment): Boolean =
    host == environment.baseUrl.host || host.endsWith("." + environment.baseUrl.host.removePrefix("www."))
