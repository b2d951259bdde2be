/*
 * Shows a product's card content with top padding. It picks the plain card for EmptyProductState
 * and the tall card, with the state's height, for TallProductSize. Any other ProductSize ends in
 * the exception returned by M_2.q.
 */
package com.melnolor.list.product

import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.M_2
import com.norvotec.refactormodel.RefactorProduct

class ProductStateContent(val state: ProductSize, val topPadding: Float, val product: RefactorProduct) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val state = state
            if (state == EmptyProductState) {
                // Each branch has its own group key, so switching between the two cards replaces
                // the group instead of reusing it.
                composer.startReplaceableGroup(2001548530)
                ProductCardContent(
                    product,
                    k_2.t(Modifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
                    composer,
                    0,
                    0
                )
                composer.endReplaceableGroup()
            } else {
                if (state !is TallProductSize) {
                    throw M_2.q(-1598003296, composer, false)
                }
                composer.startReplaceableGroup(-1597996701)
                // state.height is read through the smart cast that follows the is check above.
                TallProductCardContent(
                    product,
                    k_2.t(Modifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
                    state.height,
                    composer,
                    0
                )
                composer.endReplaceableGroup()
            }
        }
    }
}
