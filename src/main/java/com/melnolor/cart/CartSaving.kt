/*
 * Carries a CartSavingsState as a CartCallbacks value; equality follows that state.
 */
package com.melnolor.cart

internal data class CartSaving(
    val state: CartSavingsState,
) : CartCallbacks
