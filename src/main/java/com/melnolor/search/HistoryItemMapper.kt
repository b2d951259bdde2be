/*
 * Adapts a downstream collector so each emitted history list is passed on with every entry wrapped
 * as HistoryItemWrapper.
 */
package com.melnolor.search

import kotlinx.coroutines.flow.FlowCollector

class HistoryItemMapper(
    private val collector: FlowCollector<List<HistoryItemWrapper>>,
) : FlowCollector<List<SearchHistoryItem>> {
    override suspend fun emit(value: List<SearchHistoryItem>) = collector.emit(value.map(::HistoryItemWrapper))
}
