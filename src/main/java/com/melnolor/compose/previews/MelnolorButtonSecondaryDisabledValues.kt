/*
 * Maps a button color variant to a preview parameter holding a secondary style of that color, with
 * the flag false.
 */
package com.melnolor.compose.previews

import com.melnolor.views.MelnolorButtonSecondaryStyle
import com.melnolor.views.MelnolorButtonVariant

internal val MelnolorButtonSecondaryDisabledValues: (MelnolorButtonVariant.MelnolorButtonColorVariant) -> MelnolorButtonPreviewParam =
    { color ->
        MelnolorButtonPreviewParam(MelnolorButtonSecondaryStyle(color), false)
    }
