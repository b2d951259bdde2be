/*
 * Wraps one of two sold-out composables in a Function2<Composer, Int, Unit> object. The primary
 * constructor is private and is reached only through two public constructors. Their argument order
 * alone fixes variant: state first gives 0, and showInfoDialog first gives 1.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SoldOutInfoLambda private constructor(
    private val state: ProductDetailPriceState,
    private val soldOutState: SoldOutState,
    private val showInfoDialog: (String) -> Unit,
    private val onLearnMoreClick: () -> Unit,
    private val flags: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Sets variant 0, which makes invoke draw SoldOutLabelContainer.
     */
    constructor(
        state: ProductDetailPriceState,
        soldOutState: SoldOutState,
        showInfoDialog: (String) -> Unit,
        onLearnMoreClick: () -> Unit,
        flags: Int
    ) : this(state, soldOutState, showInfoDialog, onLearnMoreClick, flags, 0)

    /**
     * Sets variant 1, which makes invoke draw SoldOutInfo. Swapping the first two arguments at a
     * call site selects the other constructor, so it switches which composable is drawn.
     */
    constructor(
        showInfoDialog: (String) -> Unit,
        state: ProductDetailPriceState,
        soldOutState: SoldOutState,
        onLearnMoreClick: () -> Unit,
        flags: Int
    ) : this(state, soldOutState, showInfoDialog, onLearnMoreClick, flags, 1)

    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // The low bit is set on the stored flags before updateChangedFlags adjusts them; p2 is
        // ignored.
        val tmp = updateChangedFlags(flags or 1)
        // Both branches get the same state, sold-out status and learn-more callback. SoldOutInfo
        // receives showInfoDialog as onIconClick.
        when (variant) {
            0 -> SoldOutLabelContainer(
                soldOutState = soldOutState,
                showInfoDialog = showInfoDialog,
                onLearnMoreClick = onLearnMoreClick,
                changed1 = tmp,
                composer = p1,
                state = state
            )

            else -> SoldOutInfo(
                soldOutState = soldOutState,
                onIconClick = showInfoDialog,
                onLearnMoreClick = onLearnMoreClick,
                changed1 = tmp,
                composer = p1,
                state = state
            )
        }
    }
}
