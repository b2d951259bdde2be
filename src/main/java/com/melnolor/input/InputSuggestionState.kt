/*
 * Exposes observable suggestions plus handlers for picking one or dismissing them.
 */
package com.melnolor.input

import kotlinx.coroutines.flow.StateFlow

interface InputSuggestionState<T> {
    val suggestions: StateFlow<List<T>>
    fun onSuggestionClick(data: T)
    fun onDismissRequest()
}
