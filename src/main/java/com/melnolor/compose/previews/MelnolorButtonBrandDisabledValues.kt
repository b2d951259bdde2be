/*
 * Maps a button color variant to a preview parameter whose icon style pairs that color with the
 * chevron-right drawable, flag false.
 */
package com.melnolor.compose.previews

import com.melnolor.R
import com.melnolor.views.MelnolorButtonIconStyle
import com.melnolor.views.MelnolorButtonVariant

internal val MelnolorButtonBrandDisabledValues: (MelnolorButtonVariant.MelnolorButtonColorVariant) -> MelnolorButtonPreviewParam =
    { color ->
        MelnolorButtonPreviewParam(MelnolorButtonIconStyle(color, R.drawable.ic_chevron_right), false)
    }
