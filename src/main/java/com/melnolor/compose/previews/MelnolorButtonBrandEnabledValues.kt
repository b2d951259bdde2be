/*
 * Maps a color variant to a preview parameter with a chevron-right icon style; only its true flag
 * differs from the disabled counterpart.
 */
package com.melnolor.compose.previews

import com.melnolor.R
import com.melnolor.views.MelnolorButtonIconStyle
import com.melnolor.views.MelnolorButtonVariant

internal val MelnolorButtonBrandEnabledValues: (MelnolorButtonVariant.MelnolorButtonColorVariant) -> MelnolorButtonPreviewParam =
    { color ->
        MelnolorButtonPreviewParam(MelnolorButtonIconStyle(color, R.drawable.ic_chevron_right), true)
    }
