/*
 * Intercepts WebView resource requests whose URL contains "pgw-in-app-sdk-bridge" and answers them
 * locally with JSON instead of loading them. Both shouldInterceptRequest overloads pass through
 * interceptBridgeRequest, and a null result falls back to BaseWebViewClient's default handling. A
 * bridge request is dispatched to an abstract handler only when isTrustedPgwRequest accepts its
 * Referer and optional origin parameter and a path segment names the action. Subclasses implement
 * the handlers and build bodies with createCardScanResponse or createCardScanEnabledResponse.
 */
package com.klarna.mobile.sdk.core.webview.clients.pgw

import android.annotation.TargetApi
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.klarna.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.klarna.mobile.sdk.core.communication.PgwCardScanEnabledResponse
import com.klarna.mobile.sdk.core.communication.PgwCardScanResponse
import com.klarna.mobile.sdk.core.di.SdkComponent
import com.klarna.mobile.sdk.core.di.trackEvent
import com.klarna.mobile.sdk.core.log.logError
import com.klarna.mobile.sdk.core.util.ParserUtil
import com.klarna.mobile.sdk.core.webview.clients.BaseWebViewClient
import java.io.ByteArrayInputStream

/**
 * Base webview client that answers the in-app SDK bridge requests of the payment gateway.
 */
internal abstract class PgwWebViewClient(parentComponent: SdkComponent) :
    BaseWebViewClient(parentComponent) {

    /**
     * A host matches when it equals an entry or ends with "." plus the entry. For example,
     * "pay.klarna.com" matches, but "otherklarna.com" does not.
     */
    private val trustedHosts = arrayOf(
        "klarna.com",
        "klarna.net",
        "klarnacdn.net"
    )

    @TargetApi(21)
    private fun interceptBridgeRequest(
        urlAsString: String?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // Any parsing or handler exception is logged and tracked, and the method returns null.
        try {
            val url = Uri.parse(urlAsString)
            val path = url.pathSegments

            if (urlAsString?.contains("pgw-in-app-sdk-bridge") == true) {
                if (isTrustedPgwRequest(request, url)) {
                    if (path.contains("scanCardNoAndExpiration")) {
                        val id = url.getQueryParameter("id")

                        return handleScanCardRequest(id)
                    } else if (path.contains("cardScanningEnabled")) {
                        val id = url.getQueryParameter("id")

                        return handleCardScanningEnabledRequest(id)
                    }
                }
            }
        } catch (e: Throwable) {
            "Failed to parse url for pgw, exception: ${e.message}".also { message ->
                logError(message)
                trackEvent(AnalyticsEvent.create("failedToProcessCardScanning", message))
            }
        }

        return null
    }

    /**
     * This overload passes a null request, which isTrustedPgwRequest always rejects, so bridge
     * requests arriving here are never answered.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        interceptBridgeRequest(url, request = null)?.let {
            return it
        }

        return super.shouldInterceptRequest(view, url)
    }

    /**
     * Intercept API level 21+ request.
     *
     * @param view The webview picked up by the interception.
     * @param request The request picked up by the interception.
     *
     * @return The bridge response if the request matches and the execution was successful,
     * else the response of the default handling.
     */
    @TargetApi(21)
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val url = request?.url?.toString()

        interceptBridgeRequest(url, request)?.let {
            return it
        }

        return super.shouldInterceptRequest(view, request)
    }

    @TargetApi(21)
    private fun isTrustedPgwRequest(request: WebResourceRequest?, url: Uri): Boolean {
        // Without a request there are no headers to check, so the request is rejected.
        val request = request ?: return false

        try {
            val origins = mutableListOf<String>()

            // A missing or unparsable Referer gives null and rejects the request.
            val referer = try {
                Uri.parse(request.requestHeaders["Referer"])
            } catch (e: Throwable) {
                null
            } ?: return false

            val refererHost = referer.host
            if (refererHost != null && referer.isHttpsUri()) { // Check if Referer is valid and secure
                origins.add(refererHost)
            } else {
                return false
            }

            // When the origin parameter is absent or unparsable this is null, and only the Referer
            // host is checked.
            val urlOrigin = try {
                Uri.parse(url.getQueryParameter("origin"))
            } catch (e: Throwable) {
                null
            }

            // An origin that is present must have a host and use https, or the request is
            // rejected.
            if (urlOrigin != null) {
                val host = urlOrigin.host
                if (host != null && urlOrigin.isHttpsUri()) { // Check if Origin is valid and secure
                    origins.add(host)
                } else {
                    return false
                }
            }

            return if (origins.size == 0) {
                false
            } else {
                // find returns the first origin matching no listed host, and a null result means
                // every origin matched. For example, Referer host checkout.klarna.com with origin
                // example.org finds example.org and returns false.
                origins.find { origin ->
                    !trustedHosts.any { trustedHost ->
                        origin == trustedHost || origin.endsWith(".$trustedHost")
                    }
                } == null
            }
        } catch (e: Throwable) {
            val message = "Failed to parse the origin url in pgw request, exception: ${e.message}"

            logError(message)
            trackEvent(AnalyticsEvent.create("failedToParseOriginCardScanning", message))
        }

        return false
    }

    private fun Uri.isHttpsUri(): Boolean {
        // The comparison is case-sensitive, so only the exact scheme "https" passes.
        return scheme == "https"
    }

    /**
     * Implementations return a response to answer the request, or null to let it load normally.
     */
    abstract fun handleScanCardRequest(sessionId: String?): WebResourceResponse?

    abstract fun handleCardScanningEnabledRequest(sessionId: String?): WebResourceResponse?

    fun createCardScanEnabledResponse(sessionId: String?, isCardScanningEnabled: Boolean): WebResourceResponse? {
        try {
            // On a serialization failure the method returns null, so the request falls through to
            // normal loading.
            val pgwCardScanEnabledResponse = PgwCardScanEnabledResponse(sessionId, isCardScanningEnabled)
            val responseBody = ParserUtil.toJson(pgwCardScanEnabledResponse).toByteArray()
            val inputStream = ByteArrayInputStream(responseBody)
            return WebResourceResponse("application/json", "utf-8", inputStream)
        } catch (e: Throwable) {
            "Failed to create card scan enabled response, exception: ${e.message}".also { message ->
                logError(message)
                trackEvent(AnalyticsEvent.create("failedToCheckIfCardScanningIsSupported", message))
            }
        }

        return null
    }

    fun createCardScanResponse(sessionId: String?, cardScanResponse: PgwCardScanResponse?): WebResourceResponse? {
        cardScanResponse?.setSessionId(sessionId)

        try {
            val result = cardScanResponse ?: PgwCardScanResponse(sessionId, null, null, null, null)
            val responseBody = ParserUtil.toJson(result).toByteArray()
            val inputStream = ByteArrayInputStream(responseBody)

            return WebResourceResponse("application/json", "utf-8", inputStream)
        } catch (e: Throwable) {
            val message = "Failed to create card scanning response, exception: ${e.message}"

            logError(message)
            trackEvent(AnalyticsEvent.create("failedToProcessCardScanning", message))
        }

        return null
    }
}
