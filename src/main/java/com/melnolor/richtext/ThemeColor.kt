/*
 * Maps theme color roles to their htmlName strings, with a lookup from name back to role.
 */
package com.melnolor.richtext

enum class ThemeColor(val htmlName: String) {
    Primary("primary"),
    Secondary("secondary"),
    OnSurfaceVariant("on-surface-variant"),
    OnSurfaceDisabled("on-surface-disabled"),
    Error("error");

    companion object {
        const val TAG_THEME_COLOR = "com.melnolor.html.color"

        /**
         * The match is exact and case-sensitive; an unknown name returns null.
         */
        fun fromHtmlName(str: String): ThemeColor? {
            return values().find { it.htmlName == str }
        }
    }
}
