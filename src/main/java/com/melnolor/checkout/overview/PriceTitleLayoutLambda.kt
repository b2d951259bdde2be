/*
 * One function class with two uses, selected by the public constructor that built it. One use is a
 * placement block that sets a price beside a title. The other is a predicate over (index, text)
 * pairs that checks whether the text fits a width. The private constructor stores the values under
 * neutral names, so first and second are Placeables in one case and a TextMeasurer and TextStyle
 * in the other.
 */
package com.melnolor.checkout.overview

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle

internal class PriceTitleLayoutLambda private constructor(
    private val caseIndex: Int,
    private val first: Any?,
    private val maxWidth: Int,
    private val second: Any?,
) : (Any?) -> Any? {

    constructor(pricePlaceable: Placeable, maxWidth: Int, titlePlaceable: Placeable) : this(0, pricePlaceable, maxWidth, titlePlaceable)

    /**
     * The argument order differs from the storage order: the measurer is stored in first and the
     * textStyle in second.
     */
    constructor(measurer: TextMeasurer, textStyle: TextStyle, maxWidth: Int) : this(1, measurer, maxWidth, textStyle)

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val scope = p1 as Placeable.PlacementScope
            // Example: with a maxWidth of 300 and an 80 px price, PriceTitleMeasurePolicy passes
            // 220 as maxWidth. The price is placed at x 220 and ends flush with the right edge,
            // while the title starts at x 0.
            with(scope) {
                (first as Placeable).placeRelative(maxWidth, 0)
                (second as Placeable).placeRelative(0, 0)
            }
            // Unit is returned so the result matches a placement block once the class is cast to
            // one.
            Unit
        }
        else -> {
            // True when the text of a non-first entry fits into maxWidth on one unconstrained line
            val (index, text) = p1 as Pair<*, *>
            var fits = true
            // The entry at index 0 always counts as fitting and is never measured.
            if (index as Int != 0) {
                val layout = (first as TextMeasurer).measure(text as String, second as TextStyle)
                // The comparison is strict, so with maxWidth 200 a width of 200 still fits and 201
                // does not.
                if (layout.size.width > maxWidth) {
                    fits = false
                }
            }
            fits
        }
    }
}
