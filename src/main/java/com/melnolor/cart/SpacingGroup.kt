package com.melnolor.cart

/**
 * Cart entry that groups a list of items.
 */
public data class SpacingGroup(val items: List<CartCallbacks>) : CartItem
