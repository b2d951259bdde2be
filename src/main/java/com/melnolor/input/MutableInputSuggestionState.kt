/*
 * Keeps a list of suggestions in step with a text flow. Each query that passes
 * onShouldLoadSuggestion is looked up in the repository, and any other query clears the list, as
 * does a failed lookup. Selecting a suggestion or dismissing also empties the list, and a
 * selection then passes the item to the caller's callback.
 */
package com.melnolor.input

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MutableInputSuggestionState<T>(
    private val inputSuggestionRepository: InputSuggestionRepository<T>,
    viewModelScope: CoroutineScope,
    inputText: Flow<String>,
    private val onShouldLoadSuggestion: (String) -> Boolean,
    onSuggestionClick: (T) -> Unit
) : InputSuggestionState<T> {
    override val suggestions = MutableStateFlow<List<T>>(emptyList())

    private val onSelected = onSuggestionClick

    init {
        viewModelScope.launch {
            // collectLatest drops a lookup still running when newer text arrives.
            inputText.collectLatest { query ->
                suggestions.value = if (onShouldLoadSuggestion(query)) {
                    try {
                        inputSuggestionRepository.fetchSuggestions(query)
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that superseded lookups and the end of
                        // viewModelScope still stop the work, rather than being turned into an
                        // empty list.
                        throw e
                    } catch (e: Exception) {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
            }
        }
    }

    override fun onSuggestionClick(data: T) {
        // Clearing happens before the callback, but the next text emission can fill the list
        // again.
        suggestions.value = emptyList()
        onSelected(data)
    }

    override fun onDismissRequest() {
        suggestions.value = emptyList()
    }
}
