/*
 * Reacts to search box input for a checkbox filter by storing the typed text, cancelling any
 * running search, and then either restoring the full list or launching a new search.
 */
package com.melnolor.list.filter

import kotlinx.coroutines.launch

class CheckboxesSearchCallback constructor(
    private val viewModel: FilterViewModel,
    private val items: List<CheckboxItem>
) : (String) -> Unit {
    override fun invoke(query: String) {
        val state = viewModel.state
        // Does nothing unless the current state is a CheckboxesState.
        val current = state.value as? CheckboxesState ?: return
        val updated = current.copy(searchBoxText = query)
        state.value = updated.copy(searchBoxText = query)
        // Cancelling before relaunching means only the newest search job stays tracked in
        // searchJob.
        viewModel.searchJob?.cancel()
        // Trimming makes a query of only spaces, such as "  ", count as empty.
        val trimmed = query.trim()
        if (trimmed.isEmpty()) {
            // An empty query shows every option again
            state.value = updated.copy(items = items)
        } else {
            viewModel.searchJob = viewModel.coroutineScope.launch {
                viewModel.searchOptions(updated, items, trimmed)
            }
        }
    }
}
