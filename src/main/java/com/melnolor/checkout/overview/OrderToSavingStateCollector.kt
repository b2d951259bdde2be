package com.melnolor.checkout.overview

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits null for every order; no saving state is produced.
 */
internal class OrderToSavingStateCollector<T>(
    private val collector: FlowCollector<Nothing?>,
) : FlowCollector<T> {

    /**
     * The order itself is ignored; only its arrival triggers an emission.
     */
    override suspend fun emit(value: T) {
        collector.emit(null)
    }
}
