/*
 * A cold Flow of ActivityResulted events: each collect filters the upstream through
 * CheckoutViewModelWaitForPaymentCollector, so only results with requestCode 1051 reach the
 * collector.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckoutViewModelWaitForPaymentFlow(
    private val upstream: Flow<CheckoutViewModel.UIInputEvent.ActivityResulted>,
) : Flow<CheckoutViewModel.UIInputEvent.ActivityResulted> {

    override suspend fun collect(collector: FlowCollector<CheckoutViewModel.UIInputEvent.ActivityResulted>) {
        upstream.collect(CheckoutViewModelWaitForPaymentCollector(collector))
    }
}
