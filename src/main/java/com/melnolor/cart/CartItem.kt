/*
 * Models the kinds of rows a cart list can show as a sealed hierarchy, so renderers can match
 * every case; SpacingGroup nests other items, allowing grouped rows.
 */
package com.melnolor.cart

import com.melnolor.cart.shipping.CartPostcodeShippingOverviewState

sealed interface CartItem {
    data class Product(
        val state: CartProductItemState
    ): CartItem
    data class GenericOption(
        val state: GenericCartOptionState
    ): CartItem
    data class Reward(
        val state: CartRewardState
    ): CartItem
    data class SpacingGroup(
        val items: List<CartItem>
    ): CartItem
    data class Text(
        val textHTML: String
    ): CartItem
    data class Shipping(
        val state: CartPostcodeShippingOverviewState
    ): CartItem
    data class MelnolorFirstSubscription(
        val state: CartMelnolorFirstSubscriptionState
    ): CartItem

    /**
     * Holds a callback rather than state, so data class equality compares this lambda by
     * reference.
     */
    data class ConfirmShipping(val state: () -> Unit): CartItem
}
