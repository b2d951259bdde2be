/*
 * Stacks children top to bottom at the left edge, each placed directly below the one before it.
 * Children may take any height, while the layout reports the incoming maximum width and height.
 */
package com.melnolor.home

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object HomeLayoutMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Children may be as tall as they like; the layout itself keeps the incoming bounds
        val childConstraints = constraints.copy(maxHeight = Constraints.Infinity)
        return layout(constraints.maxWidth, constraints.maxHeight) {
            var dummy = 0
            measurables.forEach {
                val placeable = it.measure(childConstraints)
                placeable.placeRelative(0, dummy)
                // Running y offset: children 40 and 60 tall are placed at y=0 and y=40. Content
                // past maxHeight extends beyond the layout's bounds.
                dummy += placeable.height
            }
        }
    }
}
