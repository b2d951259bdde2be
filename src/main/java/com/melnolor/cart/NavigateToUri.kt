package com.melnolor.cart

/**
 * External navigation events
 */
data class NavigateToUri(val uri: String) : CartSectionMarker
