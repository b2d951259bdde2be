/*
 * Builds one fixed ProductPriceInfo and hands it to ProductDetailPriceView with no sold-out state
 * and two no-op callbacks.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object ProductDetailPriceLambda1 {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must match the ProductPriceInfo constructor.
        // This case sets the first flag true and supplies a discount amount.
        val priceInfo = ProductPriceInfo(
            true,
            689.0,
            PriceTag(null, "Was", null, true),
            "$30(13%)",
            "$699",
            null,
            PriceDiscount("$100.0", true, false)
        )

        ProductDetailPriceComponents.ProductDetailPriceView(
            productPriceInfo = priceInfo,
            soldOutState = SoldOutState.NONE,
            onBecomeMemberClick = ProductDetailPriceLambda1Action,
            onCashLearnMoreClick = ProductDetailPriceLambda1Handler
        )
    }
}
