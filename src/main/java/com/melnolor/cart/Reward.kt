/*
 * Carries a CartRewardState as a CartCallbacks value, equal when states are equal.
 */
package com.melnolor.cart

internal data class Reward(
    val state: CartRewardState,
) : CartCallbacks
