/*
 * Ties the text input session to focus. When focus is gained and a text input service exists, a
 * session is started with the given field value, keyboard type and IME action and stored in
 * sessionState; in every other case the stored session is set to null. Other components read
 * sessionState, for example FocusAndSelectAction to show the keyboard.
 */
package com.melnolor.compose.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession

internal class FocusSessionUpdater(
  private val textInputService: TextInputService?,
  private val fieldValue: TextFieldValue,
  private val keyboardType: KeyboardType,
  private val imeAction: ImeAction,
  private val handleEditCommand: (List<EditCommand>) -> Unit,
  private val onImeAction: (ImeAction) -> Unit,
  private val sessionState: MutableState<TextInputSession?>,
) : (FocusState) -> Unit by { focusState: FocusState ->
  if (focusState.hasFocus && textInputService != null) {
    // While this session is active, keyboard edits go to handleEditCommand and IME actions go to
    // onImeAction.
    sessionState.value = textInputService.startInput(
      value = fieldValue,
      imeOptions = ImeOptions(
        keyboardType = keyboardType,
        imeAction = imeAction,
      ),
      onEditCommand = handleEditCommand,
      onImeActionPerformed = onImeAction,
    )
  } else {
    // This branch also runs when there is focus but no service, so later showSoftwareKeyboard
    // calls through sessionState do nothing.
    sessionState.value = null
  }
}
