package com.melnolor.checkout

import com.norvotec.refactormodel.RefactorOrder

/**
 * Result of an order update: OrderSuccess, CheckoutPriceUpdated or CheckoutFailure.
 */
sealed interface CheckoutUpdated {
    val order: RefactorOrder?
}
