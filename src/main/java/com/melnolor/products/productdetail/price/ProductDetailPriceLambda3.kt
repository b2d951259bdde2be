/*
 * Renders ProductDetailPriceView with a fixed, non-discounted ProductPriceInfo, no sold-out state
 * and no-op callbacks.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

@Suppress("ktlint")
internal object ProductDetailPriceLambda3 {
    @Composable
    operator fun invoke() {
        // The first flag is false, the tag carries an annotated amount labelled "SRP" with its
        // final flag false, and PriceDiscount holds no amount and two false flags.
        val priceInfo = ProductPriceInfo(
            false,
            689.99,
            PriceTag(AnnotatedString("$719"), "SRP", null, false),
            "$30(13%)",
            "$699",
            "Ends 30.06.2022",
            PriceDiscount(null, false, false)
        )

        ProductDetailPriceComponents.ProductDetailPriceView(
            productPriceInfo = priceInfo,
            soldOutState = SoldOutState.NONE,
            onBecomeMemberClick = ProductDetailPriceLambda3Action,
            onCashLearnMoreClick = ProductDetailPriceLambda3Handler
        )
    }
}
