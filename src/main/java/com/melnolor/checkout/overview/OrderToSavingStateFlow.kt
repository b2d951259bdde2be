package com.melnolor.checkout.overview

import com.norvotec.refactormodel.RefactorOrder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps every [RefactorOrder] of a [Flow] to null.
 */
internal class OrderToSavingStateFlow(
    private val flow: Flow<RefactorOrder>,
) : Flow<Nothing?> {
    /**
     * Emits one null per upstream order, so downstream still sees each order arrive.
     */
    override suspend fun collect(collector: FlowCollector<Nothing?>) {
        flow.collect(OrderToSavingStateCollector(collector))
    }
}
