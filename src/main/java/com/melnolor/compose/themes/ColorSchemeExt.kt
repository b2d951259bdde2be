/*
 * Bundles eight extra colors, covering disabled states, star ratings, success and shipping, into
 * one value compared by content.
 */
package com.melnolor.compose.themes

import androidx.compose.ui.graphics.Color

data class ColorSchemeExt(
  val disabled: Color,
  val onSurfaceDisabled: Color,
  val transparentBackground: Color,
  val starSelected: Color,
  val starUnselected: Color,
  val success: Color,
  val shipping: Color,
  val shippingText: Color
)
