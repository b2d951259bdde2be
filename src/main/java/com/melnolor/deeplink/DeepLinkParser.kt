package com.melnolor.deeplink

import com.melnolor.deeplink.links.UrlAction
import com.norvotec.api.ApiClient

/**
 * This maps a URL string to a handler through [parseDeepLink], whose factory list decides; its
 * UnsupportedUrlAction fallback means a result is always returned.
 */
object DeepLinkParser {

    /**
     * It uses the shared ApiClient instance; parseAction lets callers pass their own.
     */
    fun parseDeepLink(url: String): DeepLinkResult {
        val apiClient = ApiClient.INSTANCE
        return parseAction(apiClient, url)
    }

    /**
     * The URL is resolved against the current environment, so [apiClient] only names the caller's
     * client.
     */
    fun parseAction(apiClient: ApiClient, url: String): DeepLinkResult =
        DeepLinkResult(com.melnolor.deeplink.parseDeepLink(url))
}

/** The action a link maps to; [type] tells whether it is to be shown as a web page. */
class DeepLinkResult(val delegate: UrlAction) {
    val type: DeepLinkType
        get() = if (delegate.isAvailable) DeepLinkType.WEB else DeepLinkType.APP
}

enum class DeepLinkType {
    WEB, APP;

    fun isWebLink(): Boolean = this == WEB
}
