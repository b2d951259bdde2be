/*
 * Forwards the PaymentConfig of each emitted PaymentMethodItem downstream.
 */
package com.melnolor.checkout.overview

import com.melnolor.checkout.payment.NewCardOption
import com.melnolor.checkout.payment.PaymentConfig
import com.melnolor.checkout.payment.PaymentMethodItem
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutButtonStyleCollector(
    private val downstream: FlowCollector<PaymentConfig>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null value is allowed by the nullable cast, and then NewCardOption is emitted in its
        // place. Any other type throws at the cast.
        val renderer = value as PaymentMethodItem?
        downstream.emit(renderer?.getOptions() ?: NewCardOption)
    }
}
