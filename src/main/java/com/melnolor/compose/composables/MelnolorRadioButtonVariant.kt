/*
 * Offers two radio button variants: PRIMARY and SECONDARY.
 */
package com.melnolor.compose.composables

enum class MelnolorRadioButtonVariant {
    PRIMARY,
    SECONDARY,
}
