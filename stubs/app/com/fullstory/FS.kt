// Stand-in for FullStory's session-recording SDK (com.fullstory:instrumentation-full), which no
// registry here serves. Only the members the app calls; recording is off, so the recording calls
// do nothing.
package com.fullstory

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

object FS {
    /** Marks a view as visible to session recording; nothing is recorded here. */
    @JvmStatic
    fun unmask(view: View?) {}

    /** Would let recording follow a WebView; nothing is recorded here. */
    @JvmStatic
    fun trackWebView(webView: WebView?) {}

    /** FullStory wraps the client before setting it; here the client is set as given. */
    @JvmStatic
    fun setWebViewClient(webView: WebView, client: WebViewClient) {
        webView.webViewClient = client
    }
}
