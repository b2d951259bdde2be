/*
 * Applies a ThemeData to a composable subtree. The extension styles and colors go into composition
 * locals, which the MaterialTheme extension properties read back.
 */
package com.melnolor.compose.themes

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

/**
 * With no Themed ancestor, reading this local throws, because its default factory calls error.
 */
private val localTypographyExt = compositionLocalOf<TypographyExt> {
    error("TypographyExt not specified")
}

private val localColorSchemeExt = compositionLocalOf<ColorSchemeExt> {
    error("ColorSchemeExt not specified")
}

val MaterialTheme.typographyExt: TypographyExt
    @Composable
    get() = localTypographyExt.current

val MaterialTheme.colorSchemeExt: ColorSchemeExt
    @Composable
    get() = localColorSchemeExt.current

@Composable
fun Themed(data: ThemeData, content: @Composable () -> Unit) {
    // Also sets LocalContentColor to the scheme's onSurface, so content that sets no other color
    // uses it. MaterialTheme then applies the standard scheme and typography inside.
    CompositionLocalProvider(
        localTypographyExt provides data.typographyExt,
        localColorSchemeExt provides data.colorSchemeExt,
        LocalContentColor provides data.colorScheme.onSurface
    ) {
        MaterialTheme(
            colorScheme = data.colorScheme,
            typography = data.typography,
            content = content
        )
    }
}
