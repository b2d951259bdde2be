/*
 * A cold Flow: each collect runs the upstream state flow through
 * CheckoutViewModelSpecialMapCollector, producing one Boolean per UI state.
 */
package com.melnolor.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckoutViewModelSpecialMapFlow(
    private val upstream: Flow<CheckoutUIState>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CheckoutViewModelSpecialMapCollector(collector))
    }
}
