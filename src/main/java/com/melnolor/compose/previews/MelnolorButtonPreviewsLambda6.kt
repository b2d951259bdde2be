/*
 * Composable content that shows the fixed text "Buy now" and nothing else.
 */
package com.melnolor.compose.previews

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val MelnolorButtonPreviewsLambda6: @Composable () -> Unit = {
    Text("Buy now")
}
