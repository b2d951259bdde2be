/*
 * Exposes observable field text and an optional error; onTextChange submits edits.
 */
package com.melnolor.input

import kotlinx.coroutines.flow.StateFlow

interface InputState {
    val text: StateFlow<String>
    val error: StateFlow<String?>
    fun onTextChange(newText: String)
}
