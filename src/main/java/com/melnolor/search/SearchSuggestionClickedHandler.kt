package com.melnolor.search

import com.melnolor.analytics.event.SearchEvent
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

private class SearchSuggestionClickedHandler(searchViewModel: SearchViewModel) :
    FunctionReferenceImpl(
        1,
        searchViewModel,
        SearchViewModel::class.java,
        "onSearchSuggestionClicked",
        "onSearchSuggestionClicked(Lcom/melnolor/search/SearchViewItem;)V",
        0
    ),
    Function1<SearchViewItem, Unit> {
    override fun invoke(p0: SearchViewItem) {
        val searchViewModel = receiver as SearchViewModel
        when (p0) {
            is SuggestionItem -> {
                // The analytics source label tells suggestion clicks apart from recent-search
                // clicks.
                searchViewModel.analytics.track(SearchEvent(p0.text, "search suggestion"))
                searchViewModel.openSuggestion(p0.suggestion)
            }
            is HistoryItemWrapper -> {
                searchViewModel.analytics.track(SearchEvent(p0.title, "recent searches"))
                // A reselected term is saved to history again before its results are shown. A
                // saved suggestion is opened directly and is not saved again.
                when (val historyItem = p0.item) {
                    is SearchHistoryItem.SearchTerm -> {
                        searchViewModel.searchHistoryRepository.save(SearchHistoryItem.SearchTerm(historyItem.term))
                        searchViewModel.coroutineScope.launch {
                            // This receives the whole wrapper p0, not only the extracted term.
                            searchViewModel.showSuggestionResults(p0)
                        }
                    }
                    is SearchHistoryItem.Suggestion -> searchViewModel.openSuggestion(historyItem.suggestion)
                }
            }
        }
    }
}
