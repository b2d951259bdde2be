/*
 * Combines a light and a night-mode preview, both drawing a background, into one annotation for
 * composables.
 */
package com.melnolor.compose.previews

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    name = "Default",
    showBackground = true,
)
@Preview(
    name = "Default Dark",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
annotation class MelnolorPreview
