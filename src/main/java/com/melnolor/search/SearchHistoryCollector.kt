package com.melnolor.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

// Re-reads the stored history on the main thread for every update signal.
class SearchHistoryCollector(
    private val collector: FlowCollector<List<SearchHistoryItem>>,
    private val repository: SearchRepositoryImpl,
) : FlowCollector<Unit> {
    /**
     * Every signal triggers a fresh read, and the result is emitted on the caller's context.
     */
    override suspend fun emit(
        value: Unit,
    ) {
        collector.emit(withContext(Dispatchers.Main) { repository.readSearchTerms() })
    }
}
