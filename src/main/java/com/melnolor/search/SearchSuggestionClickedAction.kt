/*
 * Navigates to the product list for a clicked search term from the history.
 */
package com.melnolor.search

import com.melnolor.list.data.ProductListQuery

internal class SearchSuggestionClickedAction(
    private val viewModel: SearchViewModel,
    private val item: SearchEventMarker
    ) {

    suspend operator fun invoke() {
        // Throws ClassCastException unless the item is a HistoryItemWrapper holding a SearchTerm.
        val searchHistoryItem = (item as HistoryItemWrapper).item as SearchHistoryItem.SearchTerm
        viewModel.navigationEvents.emit(
            NavigateToProductList(
                ProductListQuery(
                    searchHistoryItem.term
                )
            )
        )
    }
}
