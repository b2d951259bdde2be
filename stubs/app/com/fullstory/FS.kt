// Stand-in for FullStory's session-recording SDK (com.fullstory:instrumentation-full), which no
// registry here serves. Only the members the app calls; recording is off, so the recording calls
// do nothing.
package com.fullstory

import android.app.Application
import android.content.Context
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

    /** Would start the recording agent; recording is off, so no session starts. */
    @JvmStatic
    fun init(application: Application, base: Context) {}

    /** Holds the listener; with recording off no session starts, so it is never called. */
    @JvmStatic
    fun setReadyListener(listener: FSOnReadyListener?) {
        readyListener = listener
    }

    /** Would send a named event; recording is off, so it is dropped. */
    @JvmStatic
    fun event(name: String?, properties: Map<String, Any?>) {}

    /** A page view, reported when started; recording is off, so start() sends nothing. */
    @JvmStatic
    fun page(name: String, properties: Map<String, Any?>): Page = Page

    object Page {
        fun start() {}
    }

    private var readyListener: FSOnReadyListener? = null
}
