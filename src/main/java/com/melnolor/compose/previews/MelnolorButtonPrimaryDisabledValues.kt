/*
 * Maps a button color variant to a preview parameter holding a primary style of that color, with
 * the flag false.
 */
package com.melnolor.compose.previews

import com.melnolor.views.MelnolorButtonPrimaryStyle
import com.melnolor.views.MelnolorButtonVariant

internal val MelnolorButtonPrimaryDisabledValues: (MelnolorButtonVariant.MelnolorButtonColorVariant) -> MelnolorButtonPreviewParam =
    { color ->
        MelnolorButtonPreviewParam(MelnolorButtonPrimaryStyle(color), false)
    }
