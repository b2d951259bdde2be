/*
 * Draws one cell of the code entry row: a bordered box showing one character with a caller-chosen
 * border colour. Tapping the cell runs a FocusAndSelectAction for this cell's index, which moves
 * focus to the shared focus requester, shows the keyboard through the shared session state and
 * selects this cell's character in the shared selection state.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.dp

private val padding = 4.dp

@Composable
internal fun CodeInputBoxContent(
  index: Int,
  code: String,
  focusRequester: FocusRequester,
  sessionState: MutableState<TextInputSession?>,
  textSelectionState: MutableState<TextRange>,
  value: Pair<String, Color>,
) {
  // The first element is the text shown in the cell and the second is the border colour.
  val (char, color) = value
  // Height follows from width through the 0.85 ratio, so a 40 dp wide cell is about 47 dp tall;
  // the test tag carries the index, so index 2 gives "CodeInputBox_2".
  val modifier = Modifier
    .testTag(tag = "CodeInputBox_$index")
    .fillMaxWidth()
    .aspectRatio(
      ratio = 0.85f,
    )
    .defaultMinSize(
      minHeight = 48.dp,
    )
  // Keyed on index and code so the action always holds the current code; its index < code.length
  // check would otherwise use an old length.
  remember(
    index,
    code,
  ) {
    FocusAndSelectAction(
      index = index,
      sessionState = sessionState,
      textSelectionState = textSelectionState,
      focusRequester = focusRequester,
      code = code,
    )
  }.let {
    // Modifiers apply outer to inner, so the click area covers the whole cell including the
    // border, and the 4 dp padding sits inside the border.
    Box(
      modifier = modifier.clickable(
        onClick = it,
      ).focusable(
        enabled = false,
      ).border(
        width = 1.dp,
        color = color,
        shape = RoundedCornerShape(size = 4.dp),
      ).padding(
        all = padding,
      ),
      contentAlignment = Alignment.Center,
    ) {
      Text(
        text = char,
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurface,
      )
    }
  }
}
