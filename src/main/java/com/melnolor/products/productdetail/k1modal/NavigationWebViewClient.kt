/*
 * Passes WebView link loads to a NavigationManager when one is supplied.
 */
package com.melnolor.products.productdetail.k1modal

import android.webkit.WebView
import android.webkit.WebViewClient

import com.melnolor.NavigationManager

class NavigationWebViewClient(private val navigationManager: NavigationManager?) : WebViewClient() {

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // If a manager exists, it opens the URL and true blocks the WebView's own load; with no
        // manager, false lets the WebView load it.
        return navigationManager?.let {
            it.openLink(url)
            true
        } ?: false
    }
}
