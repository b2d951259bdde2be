/*
 * Names the six button looks, each pairing a button kind with a color scheme. MelnolorButton maps
 * each one to a style, and XML selects them by declaration order.
 */
package com.melnolor.views

enum class MelnolorButtonViewVariant {
    BRAND_BUTTON_BRAND_PRIMARY,
    BRAND_BUTTON_MATERIAL_SECONDARY,
    PRIMARY_BUTTON_BRAND_PRIMARY,
    PRIMARY_BUTTON_MATERIAL_SECONDARY,
    SECONDARY_BUTTON_BRAND_PRIMARY,
    SECONDARY_BUTTON_MATERIAL_SECONDARY
}
