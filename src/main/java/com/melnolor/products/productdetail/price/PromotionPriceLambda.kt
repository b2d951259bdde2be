/*
 * Wraps a was-price composable call in a Function2<Composer, Int, Unit> object that holds an icon
 * callback, three optional texts, a flag and the promotion state. invoke later draws one of two
 * layouts with the given Composer, passing the same arguments to both.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.AnnotatedString

class PromotionPriceLambda(
    private val onIconClick: (String) -> Unit,
    private val text: AnnotatedString?,
    private val primaryText: String?,
    private val secondaryText: String?,
    private val isBold: Boolean,
    private val promotionPriceState: PromotionPriceState,
    private val flags: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // The low bit is set on the stored flags before updateChangedFlags adjusts them, and the
        // result goes to the composable as changed1; the incoming p2 is ignored.
        val tmp = updateChangedFlags(flags or 1)
        // variant 0 draws WasPriceSectionCompact, and any other value draws WasPriceSection. In
        // both cases isBold is forwarded as showSecondaryText.
        when (variant) {
            0 -> WasPriceSectionCompact(
                onIconClick = onIconClick,
                text = text,
                primaryText = primaryText,
                secondaryText = secondaryText,
                showSecondaryText = isBold,
                promotionPriceState = promotionPriceState,
                ph = p1,
                changed1 = tmp
            )

            else -> WasPriceSection(
                onIconClick = onIconClick,
                text = text,
                primaryText = primaryText,
                secondaryText = secondaryText,
                showSecondaryText = isBold,
                promotionPriceState = promotionPriceState,
                ph = p1,
                changed1 = tmp
            )
        }
    }
}
