/*
 * A cold Flow that wraps every collector in CheckoutViewModelWaitForOverviewScreenCollector, so
 * downstream receives only AuthStateChanged and BackPressed events, in upstream order.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckoutViewModelWaitForOverviewScreenFlow(
    private val upstream: Flow<CheckoutViewModel.UIInputEvent>,
) : Flow<CheckoutViewModel.UIInputEvent> {

    override suspend fun collect(collector: FlowCollector<CheckoutViewModel.UIInputEvent>) {
        upstream.collect(CheckoutViewModelWaitForOverviewScreenCollector(collector))
    }
}
