package com.melnolor.search

import com.melnolor.analytics.event.SearchEvent
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

private class SearchActionedHandler(searchViewModel: SearchViewModel) :
    FunctionReferenceImpl(0, searchViewModel, SearchViewModel::class.java, "onSearchActioned", "onSearchActioned()V", 0),
    Function0<Unit> {
    override fun invoke() {
        val searchViewModel = receiver as SearchViewModel
        val value = searchViewModel.searchTerm.value
        // Blank input is ignored; otherwise the trimmed term is saved, tracked and searched
        if (!value.isBlank()) {
            // The trimmed term is used for history, analytics and results alike, e.g. "  tv "
            // becomes "tv".
            val term = value.trim()
            searchViewModel.searchHistoryRepository.save(SearchHistoryItem.SearchTerm(term))
            searchViewModel.analytics.track(SearchEvent(term, "Search box"))
            // History and analytics are recorded before the results coroutine is launched.
            searchViewModel.coroutineScope.launch {
                searchViewModel.showSearchResults(term)
            }
        }
    }
}
