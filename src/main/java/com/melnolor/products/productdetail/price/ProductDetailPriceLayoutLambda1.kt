/*
 * Emits three empty white 10dp squares as placeholder content. How they are arranged depends on
 * the layout that calls this composable.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Suppress("ktlint")
internal object ProductDetailPriceLayoutLambda1 {
    @Composable
    operator fun invoke() {
        // Modifiers are immutable, so one chain can be shared by all three columns. The background
        // is drawn under the fixed 10 by 10 dp size.
        val modifier = Modifier
            .background(Color.White, RectangleShape)
            .width(10.dp)
            .height(10.dp)
        Column(modifier = modifier) {}
        Column(modifier = modifier) {}
        Column(modifier = modifier) {}
    }
}
