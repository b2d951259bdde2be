/*
 * A result value carrying the payment item that was confirmed.
 */
package com.melnolor.checkout.payment

data class SelectionConfirmed(val result: PaymentMethodItem) : PaymentSelection
