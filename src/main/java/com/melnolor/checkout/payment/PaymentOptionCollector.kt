/*
 * Forwards the parent's card form downstream whenever NewCardOption is emitted, and null for any
 * other option.
 */
package com.melnolor.checkout.payment

import kotlinx.coroutines.flow.FlowCollector

class PaymentOptionCollector(
    private val downstream: FlowCollector<CreditCardInputs?>,
    private val parent: PaymentSelectionHolder,
) : FlowCollector<PaymentConfig?> {
    override suspend fun emit(value: PaymentConfig?) {
        downstream.emit(if (value == NewCardOption) parent.cardForm else null)
    }
}
