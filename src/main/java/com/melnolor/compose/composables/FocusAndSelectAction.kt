/*
 * Runs when a code cell is clicked: it moves focus to the shared focus requester, shows the
 * keyboard of the current input session and selects the one character at this cell's index.
 */
package com.melnolor.compose.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextInputSession

internal class FocusAndSelectAction(
  private val index: Int,
  private val sessionState: MutableState<TextInputSession?>,
  private val textSelectionState: MutableState<TextRange>,
  private val focusRequester: FocusRequester,
  private val code: String,
) : Function0<Unit> by {
  focusRequester.requestFocus()
  /**
   * The keyboard is shown after focus is requested. With no session, nothing is shown.
   */
  sessionState.value?.showSoftwareKeyboard()
  /**
   * Cells at or past the end of the code have no character, so the selection is left as it is;
   * with code "12", tapping index 2 only focuses.
   */
  if (index < code.length) {
    setSelection(
      textSelectionState = textSelectionState,
      selection = TextRange(
        start = index,
        end = index + 1,
      ),
    )
  }
}
