/*
 * A cold Flow that exposes only the PaymentComposeResulted events of the upstream input stream.
 * Each collect starts a fresh upstream collection through
 * CheckoutViewModelWaitForPaymentFilterIsInstance2Collector.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckoutViewModelWaitForPaymentFilterIsInstance2Flow(
    private val upstream: Flow<CheckoutViewModel.UIInputEvent>,
) : Flow<CheckoutViewModel.UIInputEvent.PaymentComposeResulted> {

    override suspend fun collect(collector: FlowCollector<CheckoutViewModel.UIInputEvent.PaymentComposeResulted>) {
        upstream.collect(CheckoutViewModelWaitForPaymentFilterIsInstance2Collector(collector))
    }
}
