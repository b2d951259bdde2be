/*
 * Checkout state that wraps a PaymentSelectionHolder in vm.
 */
package com.melnolor.checkout

import com.melnolor.checkout.payment.PaymentSelectionHolder

data class PaymentOptionSelection(val vm: PaymentSelectionHolder) : CheckoutState
