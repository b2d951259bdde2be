/*
 * Provides a module-internal theme set whose dark theme is always null.
 */
package com.melnolor.compose.themes

import androidx.compose.runtime.Composable

internal object DicksmithThemeSet : ThemeSet {
  public override val light: ThemeData
    @Composable get() = TODO("Not yet implemented")

  public override val dark: ThemeData?
    @Composable get() = null
}
