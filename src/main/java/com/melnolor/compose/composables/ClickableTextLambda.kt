package com.melnolor.compose.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import java.time.LocalDate

/**
 * Stores the layout in state before calling back, so anything reading that state during the
 * callback already sees this layout.
 */
public class ClickableTextLambda(
  private val callback: (TextLayoutResult) -> Unit,
  private val state: MutableState<TextLayoutResult?>,
) : Function1<TextLayoutResult, Unit> by { textLayoutResult: TextLayoutResult ->
  state.value = textLayoutResult
  callback(textLayoutResult)
}

// Maps a tap position to a character offset of the current layout and reports it.
internal class PressIndicatorTapHandler(
  private val layoutResultState: MutableState<TextLayoutResult?>,
  private val onClick: (Int) -> Unit,
) : (Offset) -> Unit by { position: Offset ->
  layoutResultState.value?.let { layoutResult ->
    onClick(layoutResult.getOffsetForPosition(position))
  }
}

// Closes the date picker before forwarding the chosen date.
internal class DateSelectedHandler(
  private val onDateSelected: (LocalDate) -> Unit,
  private val showingDatePickerAtDateState: MutableState<LocalDate?>,
) : (LocalDate) -> Unit by { date: LocalDate ->
  showingDatePickerAtDateState.value = null
  /**
   * The picker state is cleared first, so it is already closed when the callback runs, even if the
   * callback throws.
   */
  onDateSelected(date)
}
