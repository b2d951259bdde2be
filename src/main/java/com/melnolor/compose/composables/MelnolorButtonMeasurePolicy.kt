/*
 * Measures a button row whose first child is the primary content and whose remaining children are
 * secondary items placed at the end. Secondary items are measured first, and each one shrinks the
 * width left for the next. The primary gets what remains minus 48dp of padding. The width follows
 * widthPolicy, the height is the tallest child clamped to the constraints, and placement is handed
 * to SecondaryItemsPlacer.
 */
package com.melnolor.compose.composables

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.ranges.coerceIn

/** Measure policy for primary + secondary items layout. */
class MelnolorButtonMeasurePolicy(private val widthPolicy: MelnolorButtonWidthPolicy) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Throws IllegalStateException when there are no children, because the first child is
        // always required as the primary content.
        check(measurables.isNotEmpty())
        var partialMaxWidth = constraints.maxWidth
        // For example, with maxWidth 300 and items 40 and 60 wide, partialMaxWidth ends at 200 and
        // rightWidth becomes 100.
        val secondaryItems = measurables.subList(1, measurables.size).map { measurable ->
            measurable.measure(Constraints(maxWidth = partialMaxWidth, maxHeight = constraints.maxHeight)).also { item ->
                partialMaxWidth -= item.width
            }
        }
        val hasSecondaryItems = measurables.size > 1
        val rightWidth = constraints.maxWidth - partialMaxWidth

        // PRIMARY CONTENT
        val startPadding = (24 * 2).dp.roundToPx()
        val maxWidth = partialMaxWidth - startPadding
        // Clamps to 0 when the secondary items leave less than the padding, for example 30px left,
        // so the constraint never goes negative.
        val primaryContent = measurables.first().measure(Constraints(maxWidth = if (maxWidth < 0) { 0 } else { maxWidth }, maxHeight = constraints.maxHeight))
        val minWidth = startPadding + primaryContent.width

        val contentWidth = when (widthPolicy) {
            MelnolorButtonWidthPolicy.Fill -> constraints.maxWidth
            // At density 1, a primary 50 wide gives 48 + 50 + 100 = 198, which is raised to 234
            // and then clamped to the constraints.
            MelnolorButtonWidthPolicy.StandardWidth -> (minWidth + rightWidth)
                .let { if (it < 234.dp.roundToPx()) 234.dp.roundToPx() else it }
                .coerceIn(constraints.minWidth, constraints.maxWidth)
            MelnolorButtonWidthPolicy.Wrap -> (minWidth + rightWidth)
                .coerceIn(constraints.minWidth, constraints.maxWidth)
        }
        val allItems = listOf(primaryContent) + secondaryItems
        val contentHeight = allItems.maxOf { it.height }
            .coerceIn(constraints.minHeight, constraints.maxHeight)
        // Becomes the horizontal offset added to the primary item's position, and only when
        // secondary items exist.
        val spacingValue = if (hasSecondaryItems) 8.dp else 0.dp

        return layout(contentWidth, contentHeight, placementBlock = SecondaryItemsPlacer(
            contentWidth,
            secondaryItems,
            primaryContent,
            this,
            spacingValue,
            contentHeight
        ))
    }
}
