/*
 * Routes a tapped search entry by its type. Suggestions are tracked and passed to
 * onSuggestionClick. Recent searches are tracked under their own label. A stored term is then
 * saved again and searched in a coroutine, while a stored suggestion goes to onSuggestionClick.
 */
package com.melnolor.search

import com.melnolor.analytics.event.SearchEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SearchSuggestionClickedHandler(private val receiver: SearchViewModel) : Function1<SearchEventMarker, Unit> {
    override fun invoke(p0: SearchEventMarker) {
        val searchViewModel = receiver
        when (p0) {
            is SuggestionItem -> {
                // Suggestion taps are tracked with their text under "search suggestion".
                searchViewModel.analytics.track(SearchEvent(p0.text, "search suggestion"))
                searchViewModel.onSuggestionClick(p0.item)
            }
            is HistoryItemWrapper -> {
                // History taps are tracked by title under "recent searches", whatever the kind of
                // stored item.
                searchViewModel.analytics.track(SearchEvent(p0.title, "recent searches"))
                when (val historyItem = p0.item) {
                    is SearchHistoryItem.SearchTerm -> {
                        (searchViewModel.searchRepository as SearchRepositoryImpl).saveHistoryItem(SearchHistoryItem.SearchTerm(historyItem.term))
                        // The action receives the whole wrapper p0, not only the term, and runs in
                        // viewModelScope.
                        searchViewModel.viewModelScope.launch {
                            SearchSuggestionClickedAction(searchViewModel, p0)()
                        }
                    }
                    is SearchHistoryItem.Suggestion -> searchViewModel.onSuggestionClick(historyItem.suggestion)
                }
            }
        }
    }
}
