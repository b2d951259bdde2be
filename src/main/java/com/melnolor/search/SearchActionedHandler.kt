/*
 * Handles submission of the search box by reading the current searchTermState value instead of
 * taking an argument. The term is saved to history and tracked right away, and the search itself
 * runs later in a coroutine.
 */
package com.melnolor.search

import com.melnolor.analytics.event.SearchEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SearchActionedHandler(private val receiver: SearchViewModel) : Function0<Unit> {
    override fun invoke() {
        val searchViewModel = receiver
        val value = searchViewModel.searchTermState.value
        // Blank input is ignored; otherwise the trimmed term is saved, tracked and searched
        if (!value.isBlank()) {
            // Trimming means "  cats " is saved, tracked and searched as "cats".
            val term = value.trim()
            (searchViewModel.searchRepository as SearchRepositoryImpl).saveHistoryItem(SearchHistoryItem.SearchTerm(term))
            // The "Search box" label separates typed searches from suggestion and recent-search
            // taps, which are tracked under other labels.
            searchViewModel.analytics.track(SearchEvent(term, "Search box"))
            // Launched in viewModelScope, so the search is cancelled if the view model is cleared
            // before it finishes.
            searchViewModel.viewModelScope.launch {
                SearchActionedAction(searchViewModel, term)()
            }
        }
    }
}
