/*
 * Wraps the postcode shipping overview state from the shipping package as CartCallbacks.
 */
package com.melnolor.cart

import com.melnolor.cart.shipping.CartPostcodeShippingOverviewState

internal data class Shipping(
    val state: CartPostcodeShippingOverviewState,
) : CartCallbacks
