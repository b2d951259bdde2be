/*
 * Shows the input's error message as plain Text inside an AnimatedContent block. When errorText is
 * null, nothing is drawn.
 */
package com.melnolor.input

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MelnolorTextInputErrorText {
    @Composable
    operator fun invoke(
        AnimatedContent: AnimatedContentScope,
        errorText: String?
    ) {
        if (errorText != null) {
            Text(text = errorText)
        }
    }
}
