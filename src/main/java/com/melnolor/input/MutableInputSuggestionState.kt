package com.melnolor.input

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Collection starts on construction and runs until the scope is cancelled; suggestions starts
 * empty.
 */
class MutableInputSuggestionState (
    repository: SuspendTextResolver,
    scope: CoroutineScope,
    input: Flow<String>,
    onSelected: (RestSearchSuggestion) -> Unit,
    onDismissed: (RestSearchSuggestion) -> Unit
) {
    val suggestions = MutableStateFlow<List<RestSearchSuggestion>>(emptyList())

    val onSelected = onSelected
    val onDismissed = onDismissed

    init {
        scope.launch {
            input.collectSuggestions(this@MutableInputSuggestionState, repository)
        }
    }
}
