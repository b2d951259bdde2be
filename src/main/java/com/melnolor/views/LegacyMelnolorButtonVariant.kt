/*
 * Lists the legacy button's looks. XML selects them by their declaration order, so reordering the
 * constants changes existing layouts.
 */
package com.melnolor.views

@Deprecated(message = "")
enum class LegacyMelnolorButtonVariant {
    Primary,
    Secondary,
    PrimaryOutline,
    SecondaryOutline
}
