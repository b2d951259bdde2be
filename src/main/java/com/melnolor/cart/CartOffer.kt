/*
 * Wraps the cart's offers state in a CartCallbacks implementation.
 */
package com.melnolor.cart

internal data class CartOffer(
    val state: CartOffersState,
) : CartCallbacks
