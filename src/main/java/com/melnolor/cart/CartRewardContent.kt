/*
 * Forwards state, tintPrimary and defaultFlags unchanged to CartComposables.CartReward, with
 * changedFlags given its lowest bit through u.J.
 */
package com.melnolor.cart

import androidx.compose.runtime.j_2

class CartRewardContent(
    val state: CartRewardState,
    val tintPrimary: Boolean,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        val flags = androidx.compose.runtime.u.J(changedFlags or 1)
        CartComposables.CartReward(state, tintPrimary, composer, flags, defaultFlags)
    }
}
