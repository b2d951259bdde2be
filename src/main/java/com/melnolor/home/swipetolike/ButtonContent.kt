/*
 * Supplies a row's content: one Text showing the swipe-to-like button label, resolved from string
 * resources through the current composer.
 */
package com.melnolor.home.swipetolike

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import util.AppUtils

val ButtonContent: @Composable RowScope.() -> Unit = {
	Text(
		text = AppUtils.getStringRes(currentComposer, R.string.swipe_to_like_button_text),
	)
}
