/*
 * Adds shared fullscreen URL handling and page-finished reporting to web view clients built on
 * CardScanningWebViewClient. handleFullscreenUrl first turns away a non-null URL that fails
 * UriUtils.a. It then offers an accepted URL to an external launch and then to the sandboxed
 * browser controller, and reports an analytics event when neither takes it. The controller is held
 * through WeakReferenceDelegate and typed nullable, so any step that needs it is skipped when it
 * reads null.
 */
package com.klarna.mobile.sdk.core.webview.clients

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.klarna.mobile.sdk.core.CommonSDKController
import com.klarna.mobile.sdk.core.analytics.Analytics
import com.klarna.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.klarna.mobile.sdk.core.analytics.model.payload.WebViewPayload
import com.klarna.mobile.sdk.core.di.a
import com.klarna.mobile.sdk.core.di.b
import com.klarna.mobile.sdk.core.log.c
import com.klarna.mobile.sdk.core.util.WeakReferenceDelegate
import com.klarna.mobile.sdk.core.util.platform.UriUtils
import com.klarna.mobile.sdk.core.util.platform.a
import com.klarna.mobile.sdk.core.util.platform.b

internal abstract class BaseComponentWebViewClient constructor(commonSDKController: CommonSDKController, context: Context) : CardScanningWebViewClient(commonSDKController, context) {
    val commonSDKController: CommonSDKController? by WeakReferenceDelegate(commonSDKController)

    /**
     * Returns true only when the launch call or the sandboxed browser accepted the URL. A null url
     * skips both the check and the launch attempts and ends in the failedToResolveFullscreenUrl
     * event.
     */
    fun handleFullscreenUrl(webView: WebView?, url: String?): Boolean {
        if (url != null && !UriUtils.a(url)) {
            val message = "BaseComponentWebViewClient.handleOtherUrlSchema(): URL \"$url\" is unsafe"
            c(6, this, message, null)
            val rejectedEvent = AnalyticsEvent.a("movingFullscreenRejectedUnsecureUrl", message)
            rejectedEvent.l(Pair("url", url))
            // The payload lookup chains through the controller and the web view; if either is
            // null, null is passed as the second argument.
            rejectedEvent.d(WebViewPayload.a(webView, this.commonSDKController?.let { commonSDKController ->
                webView?.let { webView ->
                    commonSDKController.c.b(webView)
                }?.d()?.b()
            }))
            b(this, rejectedEvent)

            return false
        }

        // The external launch is tried first; only when it returns false and webView.a() gives a
        // non-null activity is the sandboxed browser tried, and only an explicit true from it
        // counts.
        if (url != null) {
            // Launch activity resolving handling this URL schema
            if (b(a(), this, url, null, webView, "externalActivityNotFound", "fullscreenLoadUriSyntaxException", null)) {
                return true
            } else if (webView != null && webView.a()?.let { activity ->
                    sandboxBrowserController?.m(activity, url, true)
                } == true) {
                return true
            }
        }

        // For a null url the template renders the literal text "null".
        val noResolveMessage = "Failed to resolve $url when overriding fullscreen url loading"
        b(this, AnalyticsEvent.a("failedToResolveFullscreenUrl", noResolveMessage))
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Skipped entirely once the controller reads null; view!! throws if the framework passes a
        // null view.
        this.commonSDKController?.let { commonSDKController ->
            b(commonSDKController, a(Analytics.Event.NEW_PAGE_WILL_LOAD).a(view!!))
            commonSDKController.c.a(view)
        }
    }

    override fun shouldInterceptRequest(webView: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // The debug manager is resolved here, its value is not used
        debugManager
        return super.shouldInterceptRequest(webView, request)
    }
}
