package com.melnolor.list.product

import androidx.compose.ui.graphics.painter.c_2

/**
 * One swipe action: its position, theme, label text, icon and the callback run on click.
 */
data class SwipeAction(
    val position: `SwipeAction$SwipeActionPosition`,
    val theme: `SwipeAction$SwipeActionTheme`,
    val text: String,
    val icon: c_2,
    val onActionClicked: () -> Unit
)
