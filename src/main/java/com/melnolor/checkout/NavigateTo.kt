/*
 * Checkout event that carries a destination string in dst.
 */
package com.melnolor.checkout

data class NavigateTo(val dst: String) : CheckoutEvent
