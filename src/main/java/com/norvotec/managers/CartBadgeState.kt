package com.norvotec.managers

/**
 * Cart item count and whether the cart badge is shown
 */
data class CartBadgeState(
    val cartCount: Int,
    val showBadge: Boolean
)
