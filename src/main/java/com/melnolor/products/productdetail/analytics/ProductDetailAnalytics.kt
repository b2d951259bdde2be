/*
 * Declares the product page analytics events as one interface whose methods all do nothing by
 * default, so a tracker overrides only the events it sends. Callers can hold a single
 * ProductDetailAnalytics and call any event without checking which tracker sits behind it.
 */
package com.melnolor.products.productdetail.analytics

import com.melnolor.analytics.AnalyticsMarker
import com.norvotec.refactormodel.RefactorProduct

interface ProductDetailAnalytics : AnalyticsMarker {

    // Every event has an empty default: each tracker implements only the events it reports.

    fun trackScreen(screenName: String) {}

    fun trackProductView(product: RefactorProduct, screenName: String) {}

    fun trackProductClick(product: RefactorProduct) {}

    fun trackAddToCart(source: AddToCartSource) {}

    fun trackProductImpression(product: RefactorProduct) {}

    fun openProductPage(productUrl: String) {}

    fun onProductLoaded(product: RefactorProduct) {}

    fun trackProductSelected(product: RefactorProduct, source: String?) {}

    fun onAddToCartSource(source: AddToCartSource) {}

    fun trackScreenViewed(source: String?) {}

    fun onProductSeen(product: RefactorProduct) {}

    fun trackTabSelected(tabName: String?) {}

    fun trackJumpToReviews() {}

    fun trackExpressCheckout() {}

    /**
     * Where an add to cart started; BuyViewModel reports PDP from its addToCart action.
     */
    enum class AddToCartSource {
        PDP,
        BuyBox,
        Wishlist,
        PDPUpsells
    }
}
