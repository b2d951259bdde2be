/*
 * Renders ShowPrice for the same 499.0 with isSavePrice set true, for comparison.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object ProductDetailShowPriceLambda2 {
    @Composable
    operator fun invoke() {
        ProductDetailPriceComponents.ShowPrice(
            price = 499.0,
            isSavePrice = true
        )
    }
}
