/*
 * Shows one brand-disabled MelnolorButton on a theme-colored Box.
 * MelnolorButtonBrandDisabledPreview calls it inside AppTheme and passes param through unchanged.
 */
package com.melnolor.compose.previews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melnolor.compose.composables.MelnolorButton

@Composable
internal fun MelnolorButtonBrandDisabledPreviewContent(
    param: MelnolorButtonPreviewParam,
) {
    // The background is read from MaterialTheme.colorScheme at composition, so it follows
    // whichever theme encloses this call.
    Box(
        modifier = Modifier
            .background(
                color = androidx.compose.material3.MaterialTheme.colorScheme.q()
            )
    ) {
        // The 16dp padding sits on the button, so the Box grows 32dp per axis and shows a colored
        // margin; enabled and style come from param, and the onClick object's invoke does nothing.
        MelnolorButton(
            onClick = MelnolorButtonBrandDisabledPreviewOnClick,
            modifier = Modifier.padding(16.dp),
            enabled = param.enabled,
            style = param.style,
            content = MelnolorButtonPreviewContents.brandDisabled,
        )
    }
}
