/*
 * Renders ProductDetailPriceView with fixed price data, no sold-out state and no-op callbacks.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

@Suppress("ktlint")
internal object ProductDetailPriceLambda4 {
    @Composable
    operator fun invoke() {
        // This case matches the previous one except for two values: the tag is labelled "Was" with
        // its final flag true, and the third argument is a plain "$10" with no percentage.
        val priceInfo = ProductPriceInfo(
            false,
            689.99,
            PriceTag(AnnotatedString("$719"), "Was", null, true),
            "$10",
            "$699",
            "Ends 30.06.2022",
            PriceDiscount(null, false, false)
        )

        ProductDetailPriceComponents.ProductDetailPriceView(
            productPriceInfo = priceInfo,
            soldOutState = SoldOutState.NONE,
            onBecomeMemberClick = ProductDetailPriceLambda4Action,
            onCashLearnMoreClick = ProductDetailPriceLambda4Handler
        )
    }
}
