/*
 * Processes the edit commands an input session delivers: the text of each CommitTextCommand is
 * filtered and passed to applyInput at the current selection, with CodeInputHandleEditCommand
 * writing the selection, and every other command type is ignored. Code, selection, filter and
 * limit are read from State holders when each command runs, not fixed at construction, so a
 * handler kept by a long-lived session still sees current values.
 */
package com.melnolor.compose.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand

internal class EditCommandHandler(
  private val onCodeChanged: (String) -> Unit,
  private val currentCodeState: State<String>,
  private val currentTextSelectionState: State<TextRange>,
  private val currentCodeFilterState: State<(Char) -> Char?>,
  private val currentMaxNumCodeState: State<Int>,
  private val textSelectionState: MutableState<TextRange>,
) : (List<EditCommand>) -> Unit by { editCommandsList: List<EditCommand> ->
  editCommandsList.forEach { editCommand ->
    when (editCommand) {
      is CommitTextCommand -> applyInput(
        currentCode = currentCodeState.value,
        currentTextSelection = currentTextSelectionState.value,
        textToAdd = editCommand.text.mapChars(
          filter = currentCodeFilterState.value,
        ),
        max = currentMaxNumCodeState.value,
        onCodeChanged = onCodeChanged,
        apply = CodeInputHandleEditCommand(
          textSelectionState = textSelectionState,
        ),
      )

      else -> Unit
    }
  }
}
