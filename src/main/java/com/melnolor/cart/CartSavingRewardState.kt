/*
 * Holds only the overall savings title text for a reward.
 */
package com.melnolor.cart

data class CartSavingRewardState(
    val overallSavingsTitle: String
)
