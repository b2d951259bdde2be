/*
 * Renders ProductDetailPriceView with a long tag label, no sold-out state and no-op callbacks.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

@Suppress("ktlint")
internal object ProductDetailPriceLambda6 {
    @Composable
    operator fun invoke() {
        // The tag amount and its label "Standard Retail Price" are longer than in the other cases.
        // The third argument is null while the fourth is set, so the view gets one of these texts
        // without the other.
        val priceInfo = ProductPriceInfo(
            false,
            459.0,
            PriceTag(AnnotatedString("$1,699.99"), "Standard Retail Price", null, false),
            null,
            "$469.00",
            "Ends 30.06.2022",
            PriceDiscount(null, false, false)
        )

        ProductDetailPriceComponents.ProductDetailPriceView(
            productPriceInfo = priceInfo,
            soldOutState = SoldOutState.NONE,
            onBecomeMemberClick = ProductDetailPriceLambda6Action,
            onCashLearnMoreClick = ProductDetailPriceLambda6Handler
        )
    }
}
