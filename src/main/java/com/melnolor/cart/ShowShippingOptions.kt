/*
 * Event carrying the shipping option items, the dialog title and the learn-more text.
 */
package com.melnolor.cart

import com.melnolor.cart.shipping.CartShippingOptionItem

internal data class ShowShippingOptions(
    @JvmField val options: List<CartShippingOptionItem>,
    @JvmField val title: String,
    @JvmField val learnMore: String,
) : CartEvent
