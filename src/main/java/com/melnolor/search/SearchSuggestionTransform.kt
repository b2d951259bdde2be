/*
 * Feeds a collector the suggestion list for a query. A blank query gets the saved search history;
 * any other query gets one autocomplete result list.
 */
package com.melnolor.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import java.util.concurrent.CancellationException
import reporting.ErrorReporter

internal suspend fun SearchViewModel.suggestionsFor(
    it: FlowCollector<List<SearchEventMarker>>,
    query: String,
) {
    val flow: Flow<List<SearchEventMarker>> =
        if (query.isBlank()) {
            with(searchRepository as SearchRepositoryImpl) {
                // Runs emitSearchHistoryUpdate before history updates are collected; each update
                // then reloads the history and wraps every item.
                historyUpdates.onStart { emitSearchHistoryUpdate() }.map { loadSearchHistory() }.map { historyItems ->
                    historyItems.map { HistoryItemWrapper(it) }
                }
            }
        } else {
            // Autocomplete receives the trimmed query, so "  shoes " becomes "shoes"; a query of
            // only whitespace takes the history branch.
            val suggestions =
                try {
                    (searchRepository as SearchRepositoryImpl).autoComplete(query.trim())
                } catch (e: Throwable) {
                    // Cancellation must propagate; other failures are reported and yield no suggestions
                    if (e is CancellationException) throw e
                    ErrorReporter.getInstance().report(Throwable("Fetching search suggestions", e))
                    null
                }
            flowOf(
                suggestions?.map {
                    SuggestionItem(it)
                } ?: emptyList()
            )
        }

    // Suspends for as long as the chosen flow keeps emitting.
    it.emitAll(flow)
}
