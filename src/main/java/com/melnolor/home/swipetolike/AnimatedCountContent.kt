/*
 * Renders the animated target count as plain text, styled with the text style from the current
 * promo pill colors, read through the current composer.
 */
package com.melnolor.home.swipetolike

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import promo.PromoPillLocals

val AnimatedCountContent: @Composable AnimatedContentScope.(Int) -> Unit = { targetCount ->
	val style = PromoPillLocals.currentPromoPillColors(currentComposer).textStyle
	Text(text = "$targetCount", style = style)
}
