/*
 * Composable that renders EmptyScreenLambda1's sample empty screen wrapped in
 * MelnolorPreviewContainer.
 */
package com.melnolor.compose.composables.topappbar

import androidx.compose.runtime.Composable
import com.melnolor.compose.composables.MelnolorPreviewContainer

@Composable
internal fun EmptyScreenPreview() {
    MelnolorPreviewContainer(EmptyScreenLambda1)
}
