/*
 * Pairs the Material typography and color scheme with their extension types, so one value carries
 * a whole theme.
 */
package com.melnolor.compose.themes

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

data class ThemeData(
    val typography: Typography,
    val typographyExt: TypographyExt,
    val colorScheme: ColorScheme,
    val colorSchemeExt: ColorSchemeExt
)
