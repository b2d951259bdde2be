/*
 * Passes on an ActivityResulted event only when its requestCode equals 1051. Results with any
 * other request code are silently discarded.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.FlowCollector

class CheckoutViewModelWaitForPaymentCollector(
    private val collector: FlowCollector<CheckoutViewModel.UIInputEvent.ActivityResulted>,
) : FlowCollector<CheckoutViewModel.UIInputEvent.ActivityResulted> {

    override suspend fun emit(value: CheckoutViewModel.UIInputEvent.ActivityResulted) {
        if (value.requestCode == 1051) {
            collector.emit(value)
        }
    }
}
