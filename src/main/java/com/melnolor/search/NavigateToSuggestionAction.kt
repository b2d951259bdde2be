/*
 * Forwards the given search result marker unchanged to the view model's navigation events.
 */
package com.melnolor.search

internal class NavigateToSuggestionAction(
    private val viewModel: SearchViewModel,
    private val event: SearchResultMarker
    ) {

    suspend operator fun invoke() {
        viewModel.navigationEvents.emit(event)
    }
}
