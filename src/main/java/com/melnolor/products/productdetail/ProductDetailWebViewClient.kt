/*
 * Keeps the page's web content inside the app. When a page finishes loading, the height of the
 * binding's descriptionTextView is set to WRAP_CONTENT (-2). Every link is handed to the
 * navigation manager as a deep link.
 */
package com.melnolor.products.productdetail

import android.webkit.WebView
import android.webkit.WebViewClient
import com.melnolor.NavigationManager
import com.melnolor.databinding.FragmentProductDetailBinding as ProductDetailBinding

class ProductDetailWebViewClient(
    val binding: ProductDetailBinding,
    navigationManager: NavigationManager
) : WebViewClient() {
    val navigationManager: NavigationManager = navigationManager

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        binding.descriptionTextView.layoutParams.height = -2
    }

    public override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
    ): Boolean {
        navigationManager.handleDeepLink(url)
        // Returning true stops the WebView from loading the url itself.
        return true
    }
}
