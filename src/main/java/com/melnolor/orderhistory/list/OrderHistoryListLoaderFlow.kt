/*
 * Adapts any source flow into a flow of loader visibility values that also depend on the view
 * model's loader state.
 */
package com.melnolor.orderhistory.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderHistoryListLoaderFlow(
    private val source: Flow<Any>,
    private val model: OrderHistoryListViewModel
) : Flow<Int> {
    /**
     * Every source item must be a List, or the collector's cast throws.
     */
    override suspend fun collect(collector: FlowCollector<Int>) =
        source.collect(OrderHistoryListLoaderCollector(collector, model))
}
