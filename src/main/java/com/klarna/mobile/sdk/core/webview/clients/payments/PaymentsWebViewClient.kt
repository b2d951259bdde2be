/*
 * Routes URL loads in a payment web view: both shouldOverrideUrlLoading overloads, request-based
 * and string-based, reduce to handleInternalBrowserUrl. http and https URLs that match
 * Patterns.WEB_URL are opened in the sandboxed browser with the payment view's activity. Ones that
 * don't match are reported through an analytics event and left unhandled. file URLs load in the
 * web view itself, and any other scheme, or a null URL, goes to the inherited handleFullscreenUrl.
 * Returning true tells the WebView the load was taken elsewhere.
 */
package com.klarna.mobile.sdk.core.webview.clients.payments

import android.annotation.TargetApi
import android.net.Uri
import android.util.Patterns
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.klarna.mobile.sdk.bridge.PaymentViewAbstraction
import com.klarna.mobile.sdk.core.CommonSDKController
import com.klarna.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.klarna.mobile.sdk.core.di.b
import com.klarna.mobile.sdk.core.log.c
import com.klarna.mobile.sdk.core.util.platform.a
import com.klarna.mobile.sdk.core.webview.clients.BaseComponentWebViewClient

internal class PaymentsWebViewClient(commonSDKController: CommonSDKController, paymentView: PaymentViewAbstraction) : BaseComponentWebViewClient(commonSDKController, paymentView.context) {
    private val paymentView: PaymentViewAbstraction = paymentView

    @TargetApi(21)
    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        var url: Uri? = null
        if (request != null) {
            url = request.getUrl()
        }
        return handleInternalBrowserUrl(webView, url?.toString())
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        return this.handleInternalBrowserUrl(webView, url)
    }

    private fun handleInternalBrowserUrl(webView: WebView?, url: String?): Boolean {
        if (url != null && url.startsWith("http://") || url != null && url.startsWith("https://")) {
            // Verify that url is a valid web url
            if (Patterns.WEB_URL.matcher(url).matches()) {
                // The return inside let leaves the whole method with the sandboxed browser's
                // answer; when paymentView.a() is null the elvis branch returns false instead.
                try {
                    // Open the url in the sandboxed browser
                    this.paymentView.a()?.let { activity ->
                        return sandboxBrowserController?.m(activity, url, true) == true
                    } ?: return false // Activity not found
                } catch (e: Throwable) {
                    // After a caught exception control falls through to the return false below, so
                    // the load is not overridden.
                    c(6, this, "Failed to load custom tabs intent for url $url, exception: ${e.message}", null)
                }
            } else {
                val event = AnalyticsEvent.a("failedToVerifyUrlForInternalBrowser", "Failed to verify the provided url that was loaded in PaymentsWebView with Patterns.WEB_URL.matcher()").a(paymentView)
                event.k(mutableMapOf(Pair("url", url ?: "not-available")))
                b(this, event)
            }
            return false
        } else {
            if (url != null && url.startsWith("file://")) {
                // Local file urls are not intercepted
                return false
            }
        }
        // Only URLs that are neither http(s) nor file, including null, reach the fullscreen
        // handling.
        return handleFullscreenUrl(webView, url)
    }
}
