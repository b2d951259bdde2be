package com.melnolor.expresscheckout.threeDS

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Catches the return to the authorise URL so the app checks the outcome instead of the page
 * loading it.
 */
class ThreeDSWebViewClient(private val fragment: ThreeDSWebViewFragment): WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
    ): Boolean {
        // The match is a substring test on the whole URL, query included. Returning true stops the
        // load. The progress bar replaces the web view while the check runs in the fragment's lifecycle
        // scope, so the check is cancelled if the fragment is destroyed.
        if (url.contains("order/authorise")) {
            fragment.progressBar.visibility = View.VISIBLE
            fragment.webView.visibility = View.GONE
            fragment.lifecycleScope.launch {
                fragment.checkIfCompleted(url)
            }
            return true
        }
        return false
    }
}
