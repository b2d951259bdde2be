/*
 * Holds one preview combination: variant, enabled flag, icon drawable resource id and width
 * policy.
 */
package com.melnolor.compose.composables

import com.melnolor.views.MelnolorButtonVariant

internal data class MelnolorButtonPreviewParameter(
    val variant: MelnolorButtonVariant,
    val enabled: Boolean,
    val icon: Int,
    val widthPolicy: MelnolorButtonWidthPolicy
)
