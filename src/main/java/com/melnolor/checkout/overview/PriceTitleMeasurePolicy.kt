/*
 * Lays out a two-child row. The price (last child) is measured first with the full constraints.
 * The title (first child) then gets the width left over, minus a 4 dp gap. The row takes the full
 * max width and the taller child's height, and PriceTitleLayoutLambda does the placement.
 */
package com.melnolor.checkout.overview

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

internal object PriceTitleMeasurePolicy : MeasurePolicy {

    @Suppress("UNCHECKED_CAST")
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Any child count other than two throws IllegalStateException.
        check(measurables.size == 2)
        val spaceBetween = 4.dp
        val price = measurables.last().measure(constraints)
        // For example, a maxWidth of 300 and a price width of 80 leave 220. At density 2 the gap
        // is 8 px, so the title may use up to 212.
        val remainingWidth = (constraints.maxWidth - price.width).coerceAtLeast(0)
        val availableForTitle = remainingWidth - spaceBetween.toPx().toInt()
        // minWidth is reset to 0 so the title may be narrower than the incoming minimum, and
        // negative widths are clamped to 0.
        val title = measurables.first().measure(
            constraints.copy(minWidth = 0, maxWidth = availableForTitle.coerceAtLeast(0))
        )
        val height = maxOf(price.height, title.height)
        // The cast to an extension function type holds because both types take the scope as their
        // single argument at runtime.
        return layout(
            width = constraints.maxWidth,
            height = height,
            placementBlock = PriceTitleLayoutLambda(
                pricePlaceable = price,
                maxWidth = remainingWidth,
                titlePlaceable = title,
            ) as Placeable.PlacementScope.() -> Unit,
        )
    }
}
