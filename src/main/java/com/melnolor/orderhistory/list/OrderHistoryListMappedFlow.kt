/*
 * Turns each list from a source flow into a VISIBLE or GONE visibility value.
 */
package com.melnolor.orderhistory.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderHistoryListMappedFlow(
    private val source: Flow<Any>
) : Flow<Int> {
    /**
     * Every source item must be a List, or the cast throws ClassCastException.
     */
    override suspend fun collect(collector: FlowCollector<Int>) =
        source.collect(OrderHistoryListMapCollector(collector))
}
