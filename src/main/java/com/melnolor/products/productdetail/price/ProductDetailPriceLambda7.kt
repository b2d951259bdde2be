/*
 * Renders ProductDetailPriceView with a large price, no sold-out state and no-op callbacks.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

@Suppress("ktlint")
internal object ProductDetailPriceLambda7 {
    @Composable
    operator fun invoke() {
        // The first flag is true and the price has five integer digits. The third and fifth
        // arguments are null, so there is no comparison text and no end text.
        val priceInfo = ProductPriceInfo(
            true,
            21199.99,
            PriceTag(AnnotatedString("$2,79911.00"), "Don't Pay", null, false),
            null,
            "$2499.00",
            null,
            PriceDiscount(null, false, false)
        )

        ProductDetailPriceComponents.ProductDetailPriceView(
            productPriceInfo = priceInfo,
            soldOutState = SoldOutState.NONE,
            onBecomeMemberClick = ProductDetailPriceLambda7Action,
            onCashLearnMoreClick = ProductDetailPriceLambda7Handler
        )
    }
}
