/*
 * Holds one breakdown line, with the price kept as text rather than as a number.
 */
package com.melnolor.checkout.overview

data class CheckoutOrderBreakdownItem(
    val title: String,
    val price: String,
)
