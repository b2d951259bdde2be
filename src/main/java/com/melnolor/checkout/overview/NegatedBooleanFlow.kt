/*
 * Emits the inverse of every Boolean from its upstream, collecting the upstream again for each
 * collector.
 */
package com.melnolor.checkout.overview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class NegatedBooleanFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value ->
            collector.emit(!value)
        }
    }
}
