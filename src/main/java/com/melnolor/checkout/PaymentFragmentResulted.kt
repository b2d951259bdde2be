/*
 * Checkout marker pairing a FragmentProvider with an optional, untyped callback.
 */
package com.melnolor.checkout

import paymentfragment.FragmentProvider

data class PaymentFragmentResulted(
    val fragment: FragmentProvider,
    val callback: Any?
) : CheckoutMarker
