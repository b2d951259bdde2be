/*
 * Recolors a text style from the current Material theme: each composable extension passes a theme
 * color to tinted, which returns either the receiver or a copy.
 */
package com.melnolor.compose.textstyle

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.melnolor.compose.themes.colorSchemeExt

@Composable
fun TextStyle.secondary() = tinted(MaterialTheme.colorScheme.secondary)

@Composable
fun TextStyle.onSurface() = tinted(MaterialTheme.colorScheme.onSurface)

@Composable
fun TextStyle.onSurfaceVariant() = tinted(MaterialTheme.colorScheme.onSurfaceVariant)

@Composable
fun TextStyle.disabled() = tinted(MaterialTheme.colorSchemeExt.disabled)

/**
 * Returning the same instance when the color already matches avoids an extra copy; otherwise only
 * the color changes.
 */
private fun TextStyle.tinted(color: Color) = if (this.color != color) this.copy(color = color) else this
