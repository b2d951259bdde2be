/*
 * Checkout event that carries one message string; equality compares that message.
 */
package com.melnolor.checkout

data class AlertDialog(val message: String) : CheckoutEvent
