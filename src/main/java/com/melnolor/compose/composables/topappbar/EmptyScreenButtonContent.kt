package com.melnolor.compose.composables.topappbar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Content of the empty screen's button: shows the button text.
internal fun EmptyScreenButtonContent(
    buttonText: String,
): @Composable () -> Unit = {
    Text(buttonText)
}
