/*
 * Wraps an upstream flow so checkout UI events pass through a PaymentFlowCollector before reaching
 * the downstream collector.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentFlowFilter(
    private val upstream: Flow<CheckoutViewModel.UIInputEvent>
) : Flow<CheckoutViewModel.UIInputEvent> {
    override suspend fun collect(collector: FlowCollector<CheckoutViewModel.UIInputEvent>) {
        // Each collect call makes a new wrapper and collects upstream again.
        upstream.collect(PaymentFlowCollector(collector))
    }
}
