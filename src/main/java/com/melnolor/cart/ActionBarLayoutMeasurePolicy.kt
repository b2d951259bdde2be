package com.melnolor.cart

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import java.util.LinkedList

internal object ActionBarLayoutMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // With no children, the bar takes no space, instead of the full width used otherwise.
        if (measurables.isEmpty()) return layout(0, 0) {}

        val spacing = 8.dp
        val placeables = LinkedList<Placeable>().apply {
            // Every child is measured against the full constraints, so a single child may be as
            // wide as maxWidth.
            addAll(measurables.map { it.measure(constraints) })
        }

        val rows = arrayListOf<ArrayList<Placeable>>()

        while (placeables.isNotEmpty()) {
            val row = arrayListOf<Placeable>()

            // Each line always takes at least one child, even if that child alone is wider than
            // maxWidth.
            row.add(placeables.removeFirst())
            var accumulatedWidth = row[0].width.toFloat()

            while (placeables.isNotEmpty()) {
                // total width + spacing + one more placeable's width
                // If the next element fits the row, add it to the row
                accumulatedWidth += placeables.first().width + spacing.toPx()
                // Children are packed greedily. For example, with maxWidth 300 and spacing 8,
                // widths 150, 80 and 90 give 150 + 88 = 238, which fits. Adding 98 gives 336, so
                // the third child starts a new line.
                if (accumulatedWidth <= constraints.maxWidth) {
                    row.add(placeables.removeFirst())
                } else {
                    break
                }
            }

            rows.add(row)
        }

        // The total height is the sum of each line's tallest child, with no gap between lines.
        val totalHeight = rows.sumOf { row -> row.maxOf { it.height } }

        // The bar always fills maxWidth, so end-aligned children have a right edge to align
        // against.
        return layout(constraints.maxWidth, totalHeight) {
            var y = 0

            val spacingPx = spacing.toPx().toInt()
            rows.forEachIndexed { index, row ->
                val maxHeightInRow = row.maxOf { it.height }

                // arrange first element first
                if (index == 0) {
                    // the first element of the first row sits at the start, the rest are aligned to the end
                    val first = row.first()
                    // The child is skipped by the end-aligned loop below, so that loop does
                    // not place it twice.
                    first.placeRelative(
                        x = 0,
                        y = y + (maxHeightInRow - first.height) / 2  // center match row height
                    )
                }

                var x = constraints.maxWidth

                // For example, with maxWidth 300, widths 60 then 80, and spacing 8, the last child
                // goes at 220 and the one before it at 152.
                for (placeable in (if (index == 0) row.drop(1) else row).asReversed()) { // we need to provide placeable from last in order to use next element's width
                    placeable.placeRelative(
                        x = x - placeable.width,
                        y = y + (maxHeightInRow - placeable.height) / 2 // center match row height
                    )
                    x -= placeable.width + spacingPx
                }

                y += maxHeightInRow
            }
        }
    }
}
