/*
 * Handles a request to set the whole text of the code field: the incoming annotated text is
 * filtered through codeFilter and passed to applyInput with the entire current code as the
 * selection, a max of 6 and CodeInputApplyText as the selection writer.
 */
package com.melnolor.compose.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

@Suppress("FunctionName")
internal class AnnotatedTextApplier(
  private val code: String,
  private val codeFilter: (Char) -> Char?,
  private val onCodeChanged: (String) -> Unit,
  private val textSelectionState: MutableState<TextRange>,
) : (AnnotatedString) -> Boolean by {
  applyInput(
    currentCode = code,
    currentTextSelection = TextRange(
      start = 0,
      end = code.length,
    ),
    textToAdd = it.mapChars(
      filter = codeFilter,
    ),
    max = 6,
    onCodeChanged = onCodeChanged,
    apply = CodeInputApplyText(
      textSelectionState = textSelectionState,
    ),
  )
  /**
   * The request is always reported as handled.
   */
  true
}
