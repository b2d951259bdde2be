/*
 * Enumerates the inline images, tying each string key, optional alt text and CSS class to a
 * content description, drawable, placeholder vertical alignment and optional tint.
 */
package com.melnolor.richtext

import com.melnolor.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlaceholderVerticalAlign

/**
 * tint is a composable lambda so the color is read from the composition at draw time, not fixed
 * when the enum is created; null leaves the drawable's own colors.
 */
enum class ImageName(
    val url: String,
    val alt: String? = null,
    val cssClass: String? = null,
    @StringRes
    val contentDescription: Int,
    val verticalAlign: PlaceholderVerticalAlign,
    @DrawableRes
    val res: Int,
    val tint: (@Composable () -> Color)? = null,
) {
    MelnolorFirst(
        "drawable://melnolor_first", "Acme Plus",
        contentDescription = R.string.melnolor_first_membership_img,
        verticalAlign = PlaceholderVerticalAlign.Center, res = R.drawable.ic_ofirst_star,
    ),
    /**
     * This is the only entry with a cssClass.
     */
    FreeShipping(
        "drawable://free_shipping", "Free", "free",
        contentDescription = R.string.rich_text_free_img,
        verticalAlign = PlaceholderVerticalAlign.Center, res = R.drawable.ic_free_shipping,
    ),
    /**
     * This is the only entry with a tint, and it follows LocalContentColor.
     */
    ChevronDown(
        "drawable://chevron_down", "Down",
        contentDescription = R.string.rich_text_chevron_down_img,
        verticalAlign = PlaceholderVerticalAlign.Center, res = R.drawable.ic_chevron_down,
        tint = { LocalContentColor.current },
    ),
}
