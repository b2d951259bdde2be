package com.melnolor.products.productdetail.analytics

import com.melnolor.analytics.AnalyticsMarker
import com.norvotec.refactormodel.RefactorProduct

interface ProductDetailAnalytics : AnalyticsMarker {

    fun trackScreen(screenName: String)

    fun trackProductView(product: RefactorProduct, screenName: String)

    fun trackProductClick(product: RefactorProduct)

    fun trackAddToCart(source: AddToCartSource)

    fun trackProductImpression(product: RefactorProduct)

    fun openProductPage(productUrl: String)

    /**
     * Identifies where an add-to-cart came from; BuyViewModel.addToCart always reports PDP.
     */
    enum class AddToCartSource {
        PDP,
        BuyBox,
        Wishlist,
        PDPUpsells
    }
}
