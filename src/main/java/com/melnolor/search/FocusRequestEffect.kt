/*
 * Builds a coroutine block that, when run, asks the given FocusRequester for focus.
 */
package com.melnolor.search

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

private fun requestFocusEffect(focusRequester: FocusRequester): suspend CoroutineScope.() -> Unit = {
    focusRequester.requestFocus()
}
