package com.melnolor.products.productdetail.price

import androidx.compose.ui.layout.l0_2
import androidx.compose.ui.layout.w0_2
import androidx.compose.ui.layout.x0_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Handles the positioning of the [ProductDetailPriceComponents], this measures the placeables horizontal and vertical
 * space available which in turn computes the display of the price details starting point of the x and y axis
 */
internal class ProductDetailPriceLayoutMeasureLambda(
    private val thisLayout: l0_2,
    private val placeables: List<x0_2>,
    private val totalPlaceableWidth: Int,
    private val constraints: Long,
    private val layoutMaxHeight: Int
) : Lambda<Unit>(1), Function1<w0_2, Unit> {
    override fun invoke(place: w0_2) {
        // If even weight 1 fails the fit check below, this unscaled spacing is kept.
        var additionalSpace =
            thisLayout.Y(8)

        // Example: base 4, three placeables 300 wide in total, limit 340: weight 8 needs 364,
        // weight 5 needs exactly 340 and fails the strict check, weight 4 needs 332, so spacing
        // becomes 16. A single placeable still counts as one gap.
        for (weight in 8 downTo 1) {
            val adjustedAdditionalSpace = weight * additionalSpace

            // use the largest multiple of the spacing that still fits the available width
            if (adjustedAdditionalSpace * (placeables.size - 1)
                    .coerceAtLeast(1) + totalPlaceableWidth < s0.a.i(constraints)
            ) {
                additionalSpace = adjustedAdditionalSpace
                break
            }
        }

        var startPositionX = 0

        placeables.forEach { placeable ->
            val heightDifference =
                (layoutMaxHeight - placeable.b).coerceAtLeast(0)
            //Place composables to start position on the x-axis and center content on the y axis
            w0_2.d(place, placeable, startPositionX, (heightDifference) / 2)
            startPositionX += placeable.a_2 + additionalSpace
        }
    }
}
