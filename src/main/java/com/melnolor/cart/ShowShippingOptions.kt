package com.melnolor.cart

/**
 * title is formatted with the cart postcode, and learnMore is a fixed resource string.
 */
internal data class ShowShippingOptions(
    @JvmField val options: List<ShippingOptionItem>,
    @JvmField val title: String,
    @JvmField val learnMore: String,
) : CartEvent
