package com.melnolor.koganfirst

import com.norvotec.refactormodel.RefactorOrder

// Intermediate order updates during payment are ignored.
internal object PaymentStatusCallback : (RefactorOrder) -> Unit {
    /**
     * Empty body: paySavedCard acts only on the status processPayment returns.
     */
    override fun invoke(order: RefactorOrder) {
    }
}
