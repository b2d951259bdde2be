/*
 * Resolves a link or relative path against the API client's base URL.
 */
package com.melnolor.deeplink

import com.norvotec.api.ApiClient
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Throws when resolution yields null.
 */
fun resolveRelativePath(urlOrPath: String): HttpUrl = resolveRelativePathOrNull(urlOrPath)!!
fun resolveRelativePathOrNull(urlOrPath: String): HttpUrl? = ApiClient.INSTANCE.baseURL.toHttpUrl().resolve(urlOrPath)
