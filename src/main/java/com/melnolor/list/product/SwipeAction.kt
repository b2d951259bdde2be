/*
 * Immutable bundle for one swipe action: placement, theme, label, icon and click handler.
 */
package com.melnolor.list.product

import androidx.compose.ui.graphics.painter.Painter

data class SwipeAction(
    val position: SwipeActionPosition,
    val theme: SwipeActionTheme,
    val text: String,
    val icon: Painter,
    val onActionClicked: () -> Unit
)
