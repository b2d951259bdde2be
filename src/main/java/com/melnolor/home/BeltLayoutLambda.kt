/*
 * Stacks what t returns for each of measures from the bottom up at x 0, starting at the height
 * LayoutConstraints reads from maxSize, so the last item sits lowest.
 */
package com.melnolor.home

import androidx.compose.ui.layout.K_2
import androidx.compose.ui.layout.Z_2
import androidx.compose.ui.layout.a0_2
import unit.LayoutConstraints

class BeltLayoutLambda(
    val maxSize: Long,
    val constraints: Long,
    val measures: List<K_2>
) : (Z_2) -> Unit {

    override fun invoke(scope: Z_2) {
        var remaining = LayoutConstraints.height(maxSize)
        // Places the children from the last one upwards until no height is left
        for (measurable in measures.asReversed()) {
            if (remaining <= 0) break
            val placeable: a0_2 = measurable.t(constraints)
            // Example: remaining 100 and b 30 places this one at y 70, and remaining then drops to
            // 70.
            Z_2.c(
                placeable,
                0,
                remaining - placeable.b,
                0.0f
            )
            remaining -= placeable.b
        }
    }
}
