/*
 * Renders a row of fixed-length code boxes and sends hardware keys, IME text commits and
 * accessibility setText through the shared type and backspace helpers. The caller owns the code
 * string. The composable keeps only the cursor selection and the current TextInputSession, and
 * every edit reports the new text through onCodeChanged and the new cursor through
 * setTextSelection. Gaining focus opens an IME session and losing it clears the session, which
 * disposes it and hides the keyboard. Character filters map each code point to itself to accept
 * it, or to 0 to drop it.
 */
package com.melnolor.compose.composables

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setText
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.compose.mockNavigationManager

const val TEST_TAG_CODE_INPUT = "CodeInput"
/**
 * Each box is tagged with this prefix, an underscore and its index, so the first box is
 * "CodeInputBox_0".
 */
const val TEST_TAG_CODE_INPUT_BOX_PREFIX = "CodeInputBox"

@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun CodeInput(
    modifier: Modifier = Modifier,
    maxNumCode: Int,
    keyboardType: KeyboardType = KeyboardType.Number,
    imeAction: ImeAction = ImeAction.None,
    codeFilter: (Int) -> Int = CODE_FILTER_NUMERIC,
    onImeActionPerformed: ((ImeAction) -> Unit) = {},
    onCodeChanged: (String) -> Unit,
    code: String
) {
    // check throws IllegalStateException, so a zero length or an oversized code fails during
    // composition.
    check(maxNumCode > 0) { "Number of code must be greater than 0" }
    check(code.length <= maxNumCode) { "given code exceeds max number of codes" }

    // The selection is remembered only once, with the cursor after the initial code, so it can
    // point past a code that the parent later shortens.
    val (textSelection, setTextSelection) = remember { mutableStateOf(TextRange(code.length)) }
    // The selection is clamped to the current code here so the IME never gets an out-of-range
    // selection.
    val fieldValue = TextFieldValue(code, selection = textSelection.constrainWithin(code))
    val textInputService = LocalTextInputService.current
    val (session, setSession) = remember { mutableStateOf<TextInputSession?>(null) }
    // Keep the IME in sync with the current code and selection.
    LaunchedEffect(session, fieldValue) { session?.updateState(null, fieldValue) }

    // Keyed on session, so each new session shows the keyboard, and the previous one is disposed
    // when it is replaced or cleared to null.
    if (session != null) {
        DisposableEffect(session) {
            session.showSoftwareKeyboard()
            onDispose { session.dispose() }
        }
    }
    val focusRequester: FocusRequester = remember { FocusRequester() }
    // Runs only on the first composition, and focus is requested only when boxes remain empty:
    // "412" with 6 boxes requests focus, but a full code does not.
    LaunchedEffect(Unit) {
        if (code.length < maxNumCode) {
            focusRequester.requestFocus()
        }
    }
    // True only when every box is filled and the cursor sits after the last character, for example
    // "412345" with the cursor at 6.
    val shouldHideKeyboard =
        code.length == maxNumCode && textSelection.start == code.length
    LaunchedEffect(shouldHideKeyboard, session) {
        if (shouldHideKeyboard) {
            session?.hideSoftwareKeyboard()
        }
    }

    // Only ACTION_DOWN events are handled. A printable key is consumed even when the filter
    // rejects it, so 'a' under the numeric filter returns true and changes nothing.
    val handleKeyEvent: (KeyEvent) -> Boolean = { evt ->
        val nativeEvent = evt.nativeKeyEvent
        if (nativeEvent.action == android.view.KeyEvent.ACTION_DOWN) {
            if (nativeEvent.unicodeChar != 0) {
                // A filter result of 0 means the character is rejected, so nothing is typed.
                codeFilter(nativeEvent.unicodeChar).takeIf { it != 0 }
                    ?.toChar()
                    ?.also { c -> code.type(textSelection, c.toString(), maxNumCode, onCodeChanged, setTextSelection) }
                true
            } else {
                when (nativeEvent.keyCode) {
                    android.view.KeyEvent.KEYCODE_DPAD_LEFT -> {
                        // Both ends move together, so a collapsed cursor at 3 in "412" moves to 2,
                        // and a cursor at 0 stays at 0.
                        setTextSelection(textSelection.shift(add = -1, constrainIn = code))
                        true
                    }
                    android.view.KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        setTextSelection(textSelection.shift(add = 1, constrainIn = code))
                        true
                    }
                    android.view.KeyEvent.KEYCODE_DEL -> {
                        // The selection is clamped first, because the remembered range can extend
                        // past a shortened code.
                        code.backspace(textSelection.constrainWithin(code), onCodeChanged, setTextSelection)
                        true
                    }
                    else -> false
                }
            }
        } else {
            false
        }
    }

    // The edit-command lambda is captured by startInput when the session opens, so it reads these
    // delegates to see the latest code, selection, filter and length rather than the values from
    // that composition.
    val currentCode by rememberUpdatedState(code)
    val currentTextSelection by rememberUpdatedState(textSelection)
    val currentCodeFilter by rememberUpdatedState(codeFilter)
    val currentMaxNumCode by rememberUpdatedState(maxNumCode)

    // Only CommitTextCommand is applied, and all other IME commands are ignored. Each commit is
    // filtered and then typed at the current selection.
    val handleEditCommand: (List<EditCommand>) -> Unit = { commands ->
        commands.forEach { command ->
            if (command is CommitTextCommand) {
                currentCode.type(
                    currentTextSelection,
                    command.text.filteredWith(currentCodeFilter),
                    currentMaxNumCode,
                    onCodeChanged,
                    setTextSelection
                )
            }
        }
    }

    // Gaining focus starts a session with the current field value. Losing focus sets null, which
    // removes the DisposableEffect above and disposes the old session. A null textInputService
    // also leaves the session null.
    val handleFocusChanged: (FocusState) -> Unit = { state ->
        setSession(
            if (state.hasFocus) {
                textInputService?.startInput(
                    value = fieldValue,
                    imeOptions =
                        ImeOptions(
                            autoCorrect = false,
                            keyboardType = keyboardType,
                            imeAction = imeAction
                        ),
                    onEditCommand = handleEditCommand,
                    onImeActionPerformed = onImeActionPerformed
                )
            } else null
        )
    }

    Row(
        modifier =
            modifier.then(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .testTag(TEST_TAG_CODE_INPUT)
                    .onFocusChanged(handleFocusChanged)
                    .focusRequester(focusRequester)
                    .focusable(true)
                    .onKeyEvent(handleKeyEvent)
                    .semantics(mergeDescendants = true) {
                        // Accessibility setText replaces the whole code, because the range starts
                        // at 0 and type rewrites everything from its start.
                        setText { text ->
                            code.type(TextRange(0, code.length), text.filteredWith(codeFilter), maxNumCode, onCodeChanged, setTextSelection)
                            true
                        }
                    }
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // One box is drawn per slot. The box at the cursor start is highlighted, so a full code
        // with the cursor at maxNumCode highlights none.
        for (index in 0 until maxNumCode) {
            val symbol = if (index < code.length) code.substring(index, index + 1) else ""
            // Pairing the symbol with its border color lets Crossfade animate when either the
            // character or the highlight changes.
            val target = symbol to if (index == textSelection.start) {
                MaterialTheme.colorScheme.secondary
            } else {
                MaterialTheme.colorScheme.outline
            }
            Crossfade(
                targetState = target,
                modifier = Modifier.weight(1f)
            ) { (text, color) ->
                Box(
                    modifier =
                        Modifier
                            .testTag("${TEST_TAG_CODE_INPUT_BOX_PREFIX}_$index")
                            .fillMaxWidth()
                            .aspectRatio(0.85f)
                            .widthIn(max = 48.dp)
                            .clickable {
                                // A click focuses the row and shows the keyboard. On a filled box
                                // it selects that one character, so the next commit replaces it
                                // and drops everything after it.
                                focusRequester.requestFocus()
                                session?.showSoftwareKeyboard()
                                if (index < code.length) {
                                    setTextSelection(TextRange(index, index + 1))
                                }
                            }
                            .focusable(false)
                            .border(
                                width = 1.dp,
                                color = color,
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = text,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}

/**
 * Each character is passed through the filter and zero results are dropped, so "4a2" with the
 * numeric filter becomes "42".
 */
internal fun CharSequence.filteredWith(codeFilter: (Int) -> Int): String {
    return buildString {
        this@filteredWith.forEach { c ->
            codeFilter(c.code).takeIf { it != 0 }?.let {
                append(it.toChar())
            }
        }
    }
}

private fun TextRange.shift(add: Int, constrainIn: String): TextRange {
    // Both ends shift by the same amount and are clamped to 0..length. The same instance is
    // returned when nothing moves.
    if (add == 0) return this
    val newStart = (start + add).coerceIn(0, constrainIn.length)
    val newEnd = (end + add).coerceIn(0, constrainIn.length)
    if (newStart == start && newEnd == end) return this
    return TextRange(newStart, newEnd)
}

/**
 * Does nothing on an empty string. With the cursor at the end it drops the last character, so
 * "412" becomes "41" with the cursor at 2. Otherwise it removes the selected range and puts the
 * cursor at the new end, so "412" with (1,2) becomes "42" with the cursor at 2.
 */
private fun String.backspace(selection: TextRange, onTextChanged: (String) -> Unit, onSelectionChanged: (TextRange) -> Unit) {
    if (isEmpty()) {
        return
    }
    if (selection.start == length) {
        val newText = substring(0, length - 1)
        onTextChanged(newText)
        // length is still the old string's length here, so length - 1 equals the new text's
        // length.
        onSelectionChanged(TextRange(length - 1))
    } else {
        val newText = replaceRange(selection.start, selection.end, "")
        onTextChanged(newText)
        onSelectionChanged(TextRange(newText.length))
    }
}

// Replaces everything from the selection start with newText, truncated to maxLength.
private fun String.type(currentSelection: TextRange, newText: String, maxLength: Int, onTextChanged: (String) -> Unit, onSelectionChanged: (TextRange) -> Unit) {
    // Both ends are clamped so a stale selection cannot index past the string.
    val clampedStart = currentSelection.start.coerceAtMost(length)
    val clampedEnd = currentSelection.end.coerceAtMost(length)
    // A full code with the cursor at the end accepts no more input.
    if (clampedStart == length && length == maxLength) {
        return
    }
    // An empty insert at a collapsed cursor changes nothing. With a non-empty selection, an empty
    // insert deletes from the start onward.
    if (clampedStart == clampedEnd && newText.isEmpty()) {
        return
    }

    // Everything from the start to the end of the string is replaced, not just the selection:
    // "412" with (1,2) and "9" gives "49". Then "41234" with 6 slots and "78" typed at 5 gives
    // "4123478", which is cut to "412347".
    val replaced = replaceRange(clampedStart, length, newText)
    val truncated = replaced.substring(0, replaced.length.coerceAtMost(maxLength))

    // Callbacks fire only on a real change, so an unchanged result leaves the selection as it was.
    if (truncated != this) {
        onTextChanged(truncated)
        onSelectionChanged(TextRange(truncated.length))
    }
}

/**
 * Each end is capped at the text length, and the same instance is returned when both ends are
 * already in range.
 */
private fun TextRange.constrainWithin(text: String): TextRange {
    val clampedStart = start.coerceAtMost(text.length)
    val clampedEnd = end.coerceAtMost(text.length)
    if (clampedStart != start || clampedEnd != end) {
        return TextRange(clampedStart, clampedEnd)
    }
    return this
}
/**
 * Keeps only the ASCII digits 0 to 9.
 */
val CODE_FILTER_NUMERIC: (Int) -> Int = { if (it in '0'.code..'9'.code) it else 0 }
/**
 * Keeps ASCII digits and letters in both cases, and rejects every other code point.
 */
val CODE_FILTER_ALPHANUMERIC: (Int) -> Int = {
    if (it in '0'.code..'9'.code || it in 'a'.code..'z'.code || it in 'A'.code..'Z'.code) {
        it
    } else {
        0
    }
}

@Composable
@Preview
private fun CodeInputPreview() {
    // Preview with six boxes, the first three filled with "412".
    MelnolorWrapper(
        navigationManager = mockNavigationManager(),
    ) {
        CodeInput(
            maxNumCode = 6,
            onCodeChanged = {},
            code = "412"
        )
    }
}
