package com.melnolor.checkout.overview

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Layout 2 components, being title + price. Title takes up the width it requires, up to the limit it shares with
 * price. The price mostly takes up its width.
 */
internal object CheckoutPriceLayoutMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Needs exactly two children, title first and price last; any other count throws
        // IllegalStateException.
        check(measurables.size == 2)

        val gap = 4.dp
        // The price is measured first, with the full constraints, so it keeps its own width and
        // the title gets the rest.
        val priceMeasure = measurables.last().measure(constraints)
        val priceWidthConstrained = (constraints.maxWidth - priceMeasure.width).coerceAtLeast(0)
        // E.g. maxWidth 360px, price 80px, gap 8px at density 2: the price sits at x=280 and the
        // title may use up to 272px.
        val titleMaxWidth = (priceWidthConstrained - gap.toPx().toInt()).coerceAtLeast(0)
        val titleMeasure = measurables.first().measure(constraints.copy(maxWidth = titleMaxWidth, minWidth = 0))

        val height = when {
            titleMeasure.height > priceMeasure.height -> titleMeasure.height
            else -> priceMeasure.height
        }
        return layout(constraints.maxWidth, height) {
            priceMeasure.placeRelative(priceWidthConstrained, 0)
            titleMeasure.placeRelative(x = 0, y = 0)
        }
    }
}
