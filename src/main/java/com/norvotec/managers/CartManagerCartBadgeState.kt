/*
 * Builds badge state from the loaded cart's item count, zero when any level is null.
 */
package com.norvotec.managers

import com.melnolor.loading.LoadState

fun cartBadgeState(isAuthenticated: Boolean, cart: LoadState<CartData>): CartBadgeState {
    val badgeCount = cart.data?.cart?.items?.size ?: 0
    return CartBadgeState(
        count = badgeCount,
        isAuthenticated = isAuthenticated
    )
}
