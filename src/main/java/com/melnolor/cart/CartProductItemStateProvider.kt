package com.melnolor.cart

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A preview provider of [CartProductItemState] values.
 *
 * Each state is paired with a [Dp] that describes the parent width constraint,
 * so previews can be shown for different sizes.
 */
internal class CartProductItemStateProvider :
    PreviewParameterProvider<Pair<CartProductItemState, Dp>> {
    /**
     * The same item state is paired with three parent widths, 240, 320 and 480 dp. The title is
     * repeated so it runs well past two lines, and wasPrice differs from showPrice, covering the
     * discounted case.
     */
    override val values: Sequence<Pair<CartProductItemState, Dp>>
        get() = sequenceOf(240.dp, 320.dp, 480.dp).map { parentWidth ->
            CartProductItemState(
                title = "Very very ong title taking way more than 2 lines you can't imagine it".repeat(2),
                imageUrl = "",
                subTitle = "Leaves warehouse in 1-2 business days",
                count = 1,
                wasPrice = 3000.0,
                showPrice = 2000.0,
                canAdd = true,
                canSubtract = true,
                onAddClick = {},
                onSubtractClick = {},
                onRemoveFromCart = {},
                onClick = {},
            ) to parentWidth
        }
}
