/*
 * Maps a color variant to a preview parameter holding a secondary style of that color, with the
 * flag true.
 */
package com.melnolor.compose.previews

import com.melnolor.views.MelnolorButtonSecondaryStyle
import com.melnolor.views.MelnolorButtonVariant

internal val MelnolorButtonSecondaryEnabledValues: (MelnolorButtonVariant.MelnolorButtonColorVariant) -> MelnolorButtonPreviewParam =
    { color ->
        MelnolorButtonPreviewParam(MelnolorButtonSecondaryStyle(color), true)
    }
