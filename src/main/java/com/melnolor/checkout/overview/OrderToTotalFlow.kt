package com.melnolor.checkout.overview

import com.melnolor.common.utils.ResourceResolver
import com.norvotec.refactormodel.RefactorOrder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that converts a [Flow] of [RefactorOrder] to a [Flow] of [CheckoutOrderBreakdownItem].
 */
internal class OrderToTotalFlow(
    private val flow: Flow<RefactorOrder>,
    private val resolver: ResourceResolver,
) : Flow<CheckoutOrderBreakdownItem> {
    /**
     * Each collection re-collects the upstream flow, emitting one total item per order in arrival
     * order.
     */
    override suspend fun collect(collector: FlowCollector<CheckoutOrderBreakdownItem>) {
        flow.collect(OrderToTotalCollector(collector, resolver))
    }
}
