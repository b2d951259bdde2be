package com.melnolor.input

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Shows the animated text, if there is any. */
internal val AnimatedTextContent: @Composable AnimatedContentScope.(String?) -> Unit = { text ->
    if (text != null) {
        // Null text draws nothing, leaving the supporting area empty.
        Text(text)
    }
}
