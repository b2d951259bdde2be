/*
 * Checkout marker that carries the next PaymentState in next.
 */
package com.melnolor.checkout

import com.melnolor.expresscheckout.model.PaymentState

data class PaymentComposeResulted(val next: PaymentState) : CheckoutMarker
