/*
 * Implements the cart tracking hooks on top of b0_2, built with a Riskified client: page views
 * pass "/cart" to the inherited e0, and whole-cart tracking does nothing.
 */
package com.melnolor.cart.analytics

import androidx.compose.animation.core.b0_2
import com.norvotec.refactormodel.RestCart
import riskified.RiskifiedClient

class RiskifiedCartAnalytics(
    client: RiskifiedClient,
) : b0_2(client),
    CartAnalytics {

    override fun trackCartPage() {
        e0("/cart")
    }

    override fun trackCart(cart: RestCart) {
        // no-op
    }
}
