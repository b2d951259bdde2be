/*
 * Checkout state that wraps the confirmation state held in vm.
 */
package com.melnolor.checkout

import com.melnolor.checkout.confirmation.CheckoutConfirmationState

data class OrderConfirmed(val vm: CheckoutConfirmationState) : CheckoutState
