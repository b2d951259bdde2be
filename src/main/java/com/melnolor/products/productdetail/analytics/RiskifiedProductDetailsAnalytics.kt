/*
 * Sends product page activity to a Riskified client; of the events it overrides, only
 * openProductPage reaches the client, while the rest have empty bodies.
 */
package com.melnolor.products.productdetail.analytics

import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.analytics.Riskified as RiskifiedClient

class RiskifiedProductDetailsAnalytics(private val riskifiedClient: RiskifiedClient) :
    ProductDetailAnalytics {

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

    override fun openProductPage(productUrl: String) {
        // The URL value is appended as given, so "shoe-1" is logged as "/products/shoe-1".
        riskifiedClient.logRequest("/products/$productUrl")
    }
}
