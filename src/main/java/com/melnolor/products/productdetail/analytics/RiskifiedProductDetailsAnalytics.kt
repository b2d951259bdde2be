package com.melnolor.products.productdetail.analytics

import androidx.compose.animation.core.b0_2
import com.norvotec.refactormodel.RefactorProduct
import riskified.RiskifiedClient

class RiskifiedProductDetailsAnalytics(riskifiedClient: RiskifiedClient) : b0_2(riskifiedClient),
    ProductDetailAnalytics {

    /**
     * Only openProductPage forwards anything in this class; every other event does nothing.
     */
    override fun trackScreen(screenName: String) {

    }

    override fun trackProductView(product: RefactorProduct, screenName: String) {

    }

    override fun trackProductClick(product: RefactorProduct) {

    }

    override fun trackAddToCart(source: ProductDetailAnalytics.AddToCartSource) {

    }

    override fun trackProductImpression(product: RefactorProduct) {

    }

    /**
     * The URL is appended after "/products/", so pass it without a leading slash or the path gets
     * a double slash.
     */
    override fun openProductPage(productUrl: String) {
        e0("/products/$productUrl")
    }
}
