/*
 * Replays one of two CartComposables2 calls for a captured CartProductItemState. Type 0 draws
 * CartItemDetails and any other value draws SwipeActionItem, with the captured flags with bit 0
 * set.
 */
package com.melnolor.cart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class CartStateLambda(
    private val state: CartProductItemState,
    private val changedFlags: Int,
    private val type: Int) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (type) {
            0 -> CartComposables2.CartItemDetails(state, composer, updateChangedFlags(changedFlags or 1))
            else -> CartComposables2.SwipeActionItem(state, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
