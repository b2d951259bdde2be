/*
 * Describes a standard account menu row with click action, title, subtitle, drawable leading icon,
 * tint flag and optional trailing content, plus a shorter constructor.
 */
package app.account.menu

import androidx.annotation.DrawableRes

data class Standard(
        val onClick: () -> Unit,
        val title: String,
        val subtitle: String,
        @DrawableRes val leadingIcon: Int,
        val tintLeadingIcon: Boolean,
        val trailing: TrailingContent?,
) : AccountItem {
    /**
     * Shorthand constructor: subtitle is left empty, leading icon tinting is switched on, and
     * trailing content defaults to null.
     */
    constructor(
            onClick: () -> Unit,
            title: String,
            @DrawableRes leadingIcon: Int,
            trailing: TrailingContent? = null
    ) : this(onClick, title, "", leadingIcon, true, trailing)
}
