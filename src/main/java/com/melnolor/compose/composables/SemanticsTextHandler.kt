/*
 * Installs accessibility text actions on the code field's semantics. For insertTextAtCursor, the
 * given text is filtered and passed to applyInput with a selection from the current cursor start
 * to the end of the code. setText is handled by AnnotatedTextApplier, which passes the whole code
 * as the selection. Both paths use a max of 6 and CodeInputApplyText.
 */
package com.melnolor.compose.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.insertTextAtCursor
import androidx.compose.ui.semantics.setText
import androidx.compose.ui.text.TextRange

@Suppress("FunctionName")
internal class SemanticsTextHandler(
  private val currentTextSelectionState: State<TextRange>,
  private val code: String,
  private val codeFilter: (Char) -> Char?,
  private val onCodeChanged: (String) -> Unit,
  private val textSelectionState: MutableState<TextRange>,
) : (SemanticsPropertyReceiver) -> Unit by { semanticPropReceiver: SemanticsPropertyReceiver ->
  semanticPropReceiver.insertTextAtCursor {
    // With code "1234" and the cursor starting at 1, the selection passed is 1..4, so everything
    // after the cursor counts as selected.
    applyInput(
      currentCode = code,
      currentTextSelection = TextRange(
        start = currentTextSelectionState.value.start,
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
    // Returning true reports the action to accessibility services as handled.
    return@insertTextAtCursor true
  }
  semanticPropReceiver.setText(
    action = AnnotatedTextApplier(
      textSelectionState = textSelectionState,
      code = code,
      codeFilter = codeFilter,
      onCodeChanged = onCodeChanged,
    ),
  )
}
