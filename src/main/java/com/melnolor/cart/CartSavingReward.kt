/*
 * Holds a saving reward's state in a CartCallbacks wrapper, compared by value.
 */
package com.melnolor.cart

internal data class CartSavingReward(
    val state: CartSavingRewardState,
) : CartCallbacks
