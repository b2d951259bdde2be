/*
 * Supplies four preview states for the cart option row, pairing a switch that is off or absent
 * with a subtitle that is present or null.
 */
package com.melnolor.cart

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class GenericCartOptionParameterProvider : PreviewParameterProvider<GenericCartOptionState> {
  override val values: Sequence<GenericCartOptionState>
    get() = sequenceOf(false, null)
      .flatMap { isSwitchOn ->
        sequenceOf("Sub", null).mapIndexed { i, s ->
          val onClick = {}
          val onInfoClick = {}
          // The index is 0 for "Sub" and 1 for null, so only the states with a subtitle get an
          // info click handler.
          GenericCartOptionState(
            isSwitchOn = isSwitchOn,
            title = "Title",
            subTitle = s,
            onClick = onClick,
            onInfoClick = if (i % 2 == 0) onInfoClick else null,
          )
        }
      }
}
