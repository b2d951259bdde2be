/*
 * Renders ShowPrice for 499.0, leaving every other parameter at its default.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object ProductDetailShowPriceLambda1 {
    @Composable
    operator fun invoke() {
        ProductDetailPriceComponents.ShowPrice(
            price = 499.0
        )
    }
}
