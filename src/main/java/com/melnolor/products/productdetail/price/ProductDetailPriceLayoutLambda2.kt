/*
 * Fills the available space with a Column and places ProductDetailPriceLayout inside it, fed with
 * the shared preview content.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint")
internal object ProductDetailPriceLayoutLambda2 {
    @Composable
    operator fun invoke() {
        // A fraction of 1f takes all of the available width and height.
        Column(
            modifier = Modifier.fillMaxSize(1f)
        ) {
            ProductDetailPriceComponents.ProductDetailPriceLayout(
                content = ProductDetailPriceLayoutPreviews.content
            )
        }
    }
}
