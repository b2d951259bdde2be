/*
 * Maps each payment selection result to the option that styles the checkout button.
 */
package com.melnolor.checkout.overview

import com.melnolor.checkout.payment.CheckoutPaymentSelectionResult
import com.melnolor.checkout.payment.PaymentOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class CheckoutButtonStyleOptionFlow(
    private val upstream: Flow<CheckoutPaymentSelectionResult?>,
) : Flow<PaymentOption> {
    override suspend fun collect(collector: FlowCollector<PaymentOption>) {
        // A null result, meaning nothing is selected, becomes NewCard instead of being skipped.
        upstream.collect { result ->
            collector.emit(result?.option ?: PaymentOption.NewCard)
        }
    }
}
