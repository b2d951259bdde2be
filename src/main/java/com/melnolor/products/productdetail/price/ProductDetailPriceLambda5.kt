/*
 * Renders ProductDetailPriceView with only a price set, with no sold-out state and no-op
 * callbacks.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object ProductDetailPriceLambda5 {
    @Composable
    operator fun invoke() {
        // Every optional text is null and every flag is false, so only 4992.99 is given. This
        // exercises how the view handles missing tag, comparison and discount data.
        val priceInfo = ProductPriceInfo(
            false,
            4992.99,
            PriceTag(null, null, null, false),
            null,
            null,
            null,
            PriceDiscount(null, false, false)
        )

        ProductDetailPriceComponents.ProductDetailPriceView(
            productPriceInfo = priceInfo,
            soldOutState = SoldOutState.NONE,
            onBecomeMemberClick = ProductDetailPriceLambda5Action,
            onCashLearnMoreClick = ProductDetailPriceLambda5Handler
        )
    }
}
