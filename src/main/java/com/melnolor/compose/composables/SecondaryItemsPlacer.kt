/*
 * Places children measured by MelnolorButtonMeasurePolicy. Secondary items are walked in reverse,
 * so the last item sits at the right edge and each earlier one sits to its left. Every item is
 * vertically centred. The primary is then centred in the space left on the left and shifted by the
 * spacing.
 */
package com.melnolor.compose.composables

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

/** Places secondary items on the right and centers primary item. */
class SecondaryItemsPlacer(
    private val totalWidth: Int,
    private val secondaryItems: List<Placeable>,
    private val primaryItem: Placeable,
    private val layoutScope: MeasureScope,
    private val spacing: Dp,
    private val height: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        var xPos = totalWidth
        secondaryItems.asReversed().forEach { item ->
            with(scope) { item.placeRelative(xPos - item.width, (height - item.height) / 2) }
            xPos -= item.width
        }
        // For example, with total 300 and secondary items 40 and 60 wide, xPos is 200. A primary
        // 100 wide lands at (200 - 100) / 2 + 8 = 58 when the spacing is 8px.
        val primaryX = (xPos - primaryItem.width) / 2 + with(layoutScope) { spacing.roundToPx() }
        with(scope) { primaryItem.placeRelative(primaryX, (height - primaryItem.height) / 2) }
    }
}
