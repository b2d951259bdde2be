package com.melnolor.list.product

import androidx.compose.material.M1_2
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler for a swipeable tile. It reads the state value as a number, where 0 means the tile
 * is at rest.
 */
class SwipeActionClickLambda(
    val swipeableState: M1_2,
    val coroutineScope: CoroutineScope,
    val onClicked: (RefactorProduct) -> Unit,
    val product: RefactorProduct
) : () -> Unit {

    override fun invoke() {
        // A tile that is swiped open is settled back first; only a resting tile reports the click.
        if ((swipeableState.c.value as Number).toInt() != 0) {
            // The settle runs in coroutineScope, and onClicked is never called on this path.
            @Suppress("UNCHECKED_CAST")
            coroutineScope.launch(
                block = `ProductTileKt$SwipeableProductTile$1$3$2$1`(swipeableState, null)
                    as suspend CoroutineScope.() -> Unit
            )
        } else {
            onClicked(product)
        }
    }
}
