/*
 * Composes one swipeable product tile. It obtains a StateUpdateLambda over scrollState, combines
 * it with the caller's modifier and renders ProductTiles.ProductTile. The tile's click goes
 * through a SwipeActionClickLambda built from the same swipeableState, coroutine scope and
 * onClicked callback.
 */
package com.melnolor.list.product

import androidx.compose.material.M1_2
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import com.melnolor.expresscheckout.paypal.StateUpdateLambda
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.CoroutineScope

class SwipeBoxContentLambda(
    val modifier: Modifier,
    val product: RefactorProduct,
    val scrollState: c0_2,
    val swipeableState: M1_2,
    val coroutineScope: CoroutineScope,
    val onClicked: (RefactorProduct) -> Unit
) : (androidx.compose.foundation.layout.q_2, M1_2, Float, Float, j_2, Int) -> Unit {

    override fun invoke(
        scope: androidx.compose.foundation.layout.q_2,
        state: M1_2,
        offset: Float,
        fraction: Float,
        composer: j_2,
        changed: Int
    ) {
        // Mask 0xa001 keeps bits 0, 13 and 15. When only bit 13 remains (8192, e.g. changed 8192
        // but not 8193) and C() is true, Q() runs instead of the tile.
        if ((0xa001 and changed) == 8192 && (composer as n_2).C()) {
            (composer as n_2).Q()
        } else {
            val composerImpl = composer as n_2
            composerImpl.X(-956249204)
            // When L() returns i_2.a, a StateUpdateLambda over scrollState is built and passed to
            // i0(); otherwise the value from L() is used as it is.
            var remembered = composerImpl.L()
            if (remembered === androidx.compose.runtime.i_2.a) {
                remembered = StateUpdateLambda(scrollState, 1)
                composerImpl.i0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val function = remembered as (Any?) -> Unit
            composerImpl.t(false)
            // The tile receives the result of r_2.k, not the bare modifier.
            val tileModifier = androidx.compose.ui.layout.r_2.k(modifier, function)
            // Clicks reach onClicked only through SwipeActionClickLambda, which checks
            // swipeableState first.
            ProductTiles.ProductTile(
                product, SwipeActionClickLambda(swipeableState, coroutineScope, onClicked, product),
                tileModifier, ProductTileStyle, composerImpl, 3072, 0
            )
        }
    }
}
