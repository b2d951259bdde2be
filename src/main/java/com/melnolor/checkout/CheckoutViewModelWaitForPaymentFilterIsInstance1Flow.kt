/*
 * A cold Flow that narrows upstream input events to ActivityResulted through
 * CheckoutViewModelWaitForPaymentFilterIsInstance1Collector. Its output type matches the upstream
 * that CheckoutViewModelWaitForPaymentFlow expects.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckoutViewModelWaitForPaymentFilterIsInstance1Flow(
    private val upstream: Flow<CheckoutViewModel.UIInputEvent>,
) : Flow<CheckoutViewModel.UIInputEvent.ActivityResulted> {

    override suspend fun collect(collector: FlowCollector<CheckoutViewModel.UIInputEvent.ActivityResulted>) {
        upstream.collect(CheckoutViewModelWaitForPaymentFilterIsInstance1Collector(collector))
    }
}
