/*
 * Wraps an upstream flow so collectors receive only alert dialog dismiss and OK events.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentRedirectHandlingFilter(
    private val upstream: Flow<CheckoutViewModel.UIInputEvent>
) : Flow<CheckoutViewModel.UIInputEvent> {
    override suspend fun collect(collector: FlowCollector<CheckoutViewModel.UIInputEvent>) {
        // Each collect call wraps the downstream collector in a new filtering collector.
        upstream.collect(PaymentRedirectHandlingCollector(collector))
    }
}
