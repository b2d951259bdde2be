/*
 * Wraps one cart product item's state as a CartCallbacks value.
 */
package com.melnolor.cart

internal data class Product(
    val state: CartProductItemState,
) : CartCallbacks
