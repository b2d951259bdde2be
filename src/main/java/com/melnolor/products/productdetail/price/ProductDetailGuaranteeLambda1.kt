/*
 * Renders the guarantee price label with a fixed title and description. It takes no input and
 * keeps no state.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object ProductDetailGuaranteeLambda1 {
    @Composable
    operator fun invoke() {
        ProductDetailPriceComponents.ProductDetailGuaranteePriceLabel(
            priceTagText = "The Storefront.example Guarantee",
            priceTagDescription = "This product is covered by the Storefront.example Guarantee"
        )
    }
}
