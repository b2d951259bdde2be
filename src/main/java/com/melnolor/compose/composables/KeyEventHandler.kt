/*
 * Turns hardware key presses into edits of a code limited to six characters. Only key-down events
 * are handled: a key with a Unicode character is mapped and inserted at the current selection, the
 * delete key removes characters, and the left and right D-pad keys move the selection. Other keys
 * return false so they pass on. The code is the value captured at construction, while the
 * selection is read from and written to the shared textSelectionState at key time.
 */
package com.melnolor.compose.composables

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.TextRange

@Suppress("FunctionName")
internal class KeyEventHandler(
  private val charMapper: (Int) -> Int,
  private val code: String,
  private val onCodeChanged: (String) -> Unit,
  private val textSelectionState: MutableState<TextRange>,
) : (KeyEvent) -> Boolean {
  private val maxLength = 6

  @Suppress("ReturnCount")
  override fun invoke(keyEvent: KeyEvent): Boolean {
    val nativeKeyEvent = keyEvent.nativeKeyEvent
    // Any action other than ACTION_DOWN returns false, so each press is handled once, on its down
    // event.
    if (nativeKeyEvent.action != AndroidKeyEvent.ACTION_DOWN) return false
    return when {
      // Printable keys are checked first; Android reports a unicodeChar of 0 for keys such as
      // delete and the arrows, so they fall through to the keyCode branch.
      nativeKeyEvent.unicodeChar != 0 -> {
        insertCharacter(
          character = charMapper(
            nativeKeyEvent.unicodeChar,
          ),
        )
        // True is returned even when charMapper gives 0 and nothing is inserted, so a rejected
        // printable key is still consumed.
        true
      }
      else -> when (nativeKeyEvent.keyCode) {
        AndroidKeyEvent.KEYCODE_DEL -> {
          backspace()
          true
        }
        AndroidKeyEvent.KEYCODE_DPAD_LEFT -> {
          shiftTextSelectionLeft()
          true
        }
        AndroidKeyEvent.KEYCODE_DPAD_RIGHT -> {
          shiftTextSelectionRight()
          true
        }
        else -> false
      }
    }
  }

  /**
   * The selection is read from state when the key is pressed, so repeated arrow presses build on
   * each other.
   */
  private fun shiftTextSelectionLeft() {
    val currentTextSelection = textSelectionState.value
    setSelection(
      textSelectionState = textSelectionState,
      selection = shiftSelection(
        currentCode = code,
        leftOrRightShift = -1,
        currentTextSelection = currentTextSelection,
      ),
    )
  }

  private fun shiftTextSelectionRight() {
    val currentTextSelection = textSelectionState.value
    setSelection(
      textSelectionState = textSelectionState,
      selection =
      shiftSelection(
        currentCode = code,
        leftOrRightShift = 1,
        currentTextSelection = currentTextSelection,
      ),
    )
  }

  // A mapped character of 0 means the key is rejected and nothing is inserted.
  private fun insertCharacter(character: Int) {
    if (character != 0) {
      applyInput(
        currentCode = code,
        currentTextSelection = textSelectionState.value,
        textToAdd = character.toChar().toString(),
        max = maxLength,
        onCodeChanged = onCodeChanged,
        apply = CodeInputInsertSelection(
          textSelectionState = textSelectionState,
        ),
      )
    }
  }

  private fun backspace() {
    // Both ends are clamped to code.length, so an old selection of 4..5 on a 3-character code
    // becomes 3..3 and takes the end-of-code branch.
    val currentTextSelection = textSelectionState.value.let { TextRange(it.start.coerceAtMost(code.length), it.end.coerceAtMost(code.length)) }
    CodeInputDeleteSelection(
      textSelectionState = textSelectionState,
    ).let { deleteSelection: (TextRange) -> Unit ->
      when {
        // An empty code is left unchanged, but the key is still consumed.
        code.isEmpty() -> Unit
        // With the cursor at the end, the last character is removed: "123" becomes "12" and the
        // cursor moves to 2.
        currentTextSelection.start == code.length -> {
          val modifiedCode = code.substring(
            startIndex = 0,
            endIndex = code.length - 1,
          )
          onCodeChanged(
            modifiedCode,
          )
          deleteSelection(
            TextRange(
              start = code.length - 1,
              end = code.length - 1,
            ),
          )
        }
        else -> {
          // Otherwise the selected range is removed and the cursor goes to the end of the shorter
          // code: "123" with 1..2 selected becomes "13" with the cursor at 2.
          val modifiedCode = code.replaceRange(
            startIndex = currentTextSelection.start,
            endIndex = currentTextSelection.end,
            replacement = "",
          )
          onCodeChanged(
            modifiedCode,
          )
          deleteSelection(
            TextRange(
              start = modifiedCode.length,
              end = modifiedCode.length,
            ),
          )
        }
      }
    }
  }
}
