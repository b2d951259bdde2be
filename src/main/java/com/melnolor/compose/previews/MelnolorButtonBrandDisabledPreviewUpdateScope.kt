package com.melnolor.compose.previews

import androidx.compose.runtime.Composable

import com.melnolor.compose.composables.AppTheme as MelnolorPreviewTheme

/**
 * Composes the matching Content inside MelnolorPreviewTheme, passing param through unchanged.
 */
@Composable
internal fun MelnolorButtonBrandDisabledPreview(
    param: MelnolorButtonPreviewParam,
) {
    MelnolorPreviewTheme {
        MelnolorButtonBrandDisabledPreviewContent(param)
    }
}
