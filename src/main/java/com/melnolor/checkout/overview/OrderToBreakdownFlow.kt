/*
 * Adapts an order flow into a flow of breakdown lists. Each collect starts a new collection of the
 * upstream and routes every order through a new OrderToBreakdownCollector, which emits to the
 * caller's collector.
 */
package com.melnolor.checkout.overview

import com.melnolor.common.utils.ResourceResolver
import com.norvotec.refactormodel.RefactorOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderToBreakdownFlow(
    private val upstream: Flow<RefactorOrder>,
    private val resolver: ResourceResolver
) : Flow<List<CheckoutOrderBreakdownItem>> {
    override suspend fun collect(collector: FlowCollector<List<CheckoutOrderBreakdownItem>>) {
        upstream.collect(
            OrderToBreakdownCollector(
                collector,
                resolver
            )
        )
    }
}
