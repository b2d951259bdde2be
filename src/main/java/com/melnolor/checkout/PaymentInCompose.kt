/*
 * Checkout state that wraps an ExpressCheckoutStateView as its value.
 */
package com.melnolor.checkout

import com.melnolor.expresscheckout.model.ExpressCheckoutStateView

data class PaymentInCompose(val state: ExpressCheckoutStateView) : CheckoutState
