/*
 * Builds a composable lambda for a BoxWithConstraints scope that places covers in a grid of
 * equal-weight cells, reading maxWidth from that scope; one shared index walks the list once
 * across all rows.
 */
package com.melnolor.cart.care

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import kotlin.math.min
import ui.ExtendedCareCoverItem

// Lays the covers out in rows, with as many columns as fit into the available width
internal fun coverRowsContent(
    gap: Dp,
    itemWidth: Dp,
    items: List<ExtendedCareCover>,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val columnCount = 1.coerceAtLeast(((maxWidth + gap) / (itemWidth + gap)).toInt())
    val rowCount: Int = ceil(x = items.size / columnCount.toFloat()).toInt()
    var capturedItemIndex = 0
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Example: maxWidth 340dp, itemWidth 100dp and gap 20dp give 360/120 = 3 columns, and 7
        // items give ceil(7/3) = 3 rows; at least one column is kept even when an item is wider
        // than the box.
        repeat(times = rowCount) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The last row holds only the remainder (1 of 7 here), and weight(1f) makes the
                // cells of a short row wider; gap only sets the column count, while the spacing on
                // screen stays 16dp.
                repeat(times = min(columnCount, items.size - capturedItemIndex)) {
                    ExtendedCareCoverItem(
                        modifier = Modifier
                            .weight(1f),
                        cover = items[capturedItemIndex++]
                    )
                }
            }
        }
    }
}
