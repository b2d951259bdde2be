package com.melnolor.expresscheckout.ui.expresscheckout

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.norvotec.api.ApiClient
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Lets the payment provider's pages load in the web view and catches the redirect back to the
 * shop's own host, whose outcome the fragment then checks instead of loading the page.
 */
internal class PaymentWebViewClient(private val fragment: WebPaymentFragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString().toHttpUrlOrNull() ?: return false
        if (url.host != ApiClient.INSTANCE.domain) return false
        fragment.binding?.loadingView?.visibility = View.VISIBLE
        view.visibility = View.GONE
        fragment.lifecycleScope.launch {
            fragment.checkIfComplete(url)
        }
        return true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        fragment.binding?.loadingView?.visibility = View.GONE
    }
}
