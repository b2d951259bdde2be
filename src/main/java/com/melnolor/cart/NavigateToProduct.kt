package com.melnolor.cart

/**
 * Product navigation events
 */
data class NavigateToProduct(val productId: String) : CartSectionMarker
