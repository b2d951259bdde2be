package com.melnolor.compose.previews

import kotlin.jvm.functions.Function0

/**
 * Single shared instance, so each recomposition passes the same onClick object.
 */
internal object MelnolorButtonBrandDisabledPreviewOnClick
    : Function0<Unit> {
    override fun invoke() {
        // No-op callback for preview-only disabled button state.
    }
}
