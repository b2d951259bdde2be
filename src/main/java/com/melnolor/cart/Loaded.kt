/*
 * Bundles cart sections, checkout state, optional savings and optional dialog HTML as one
 * CartItem.
 */
package com.melnolor.cart

internal data class Loaded(
    val sections: List<CartItem>,
    val savingsState: CartSavingsState?,
    val checkoutState: CartCheckoutState,
    val k1BenefitDialogHtml: String?,
) : CartItem
