/*
 * Checkout event that carries one message string in msg.
 */
package com.melnolor.checkout

data class Toast(val msg: String) : CheckoutEvent
