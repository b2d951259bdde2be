/*
 * Maps a color variant to a preview parameter holding a primary style of that color, with the flag
 * true.
 */
package com.melnolor.compose.previews

import com.melnolor.views.MelnolorButtonPrimaryStyle
import com.melnolor.views.MelnolorButtonVariant

internal val MelnolorButtonPrimaryEnabledValues: (MelnolorButtonVariant.MelnolorButtonColorVariant) -> MelnolorButtonPreviewParam =
    { color ->
        MelnolorButtonPreviewParam(MelnolorButtonPrimaryStyle(color), true)
    }
