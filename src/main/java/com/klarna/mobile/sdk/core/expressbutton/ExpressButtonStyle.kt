/*
 * Lists express button looks as shape and theme pairs, each tying a foreground color resource to a
 * background drawable resource. The internal getters turn those IDs, plus two fixed font
 * resources, into Android objects for a given Context. Each getter returns null when the context
 * is null, so callers must handle a missing result.
 */
package com.klarna.mobile.sdk.core.expressbutton

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.klarna.mobile.R
import com.melnolor.list.product.KoinViewModelFactory

import font.FontLoader

enum class ExpressButtonStyle(
    @ColorRes private val foregroundColor: Int,
    @DrawableRes private val background: Int
) {
    DEFAULT_DEFAULT(
        foregroundColor = R.color.background_default,
        background = R.drawable.background_default_default
    ),
    DEFAULT_LIGHT(
        foregroundColor = R.color.background_default,
        background = R.drawable.background_default_light
    ),
    /**
     * Only the dark variants use brand_black for the foreground; the default and light variants
     * use background_default.
     */
    DEFAULT_DARK(
        foregroundColor = R.color.brand_black,
        background = R.drawable.background_default_dark
    ),
    RECTANGLE_DEFAULT(
        foregroundColor = R.color.background_default,
        background = R.drawable.background_rectangle_default
    ),
    RECTANGLE_LIGHT(
        foregroundColor = R.color.background_default,
        background = R.drawable.background_rectangle_light
    ),
    RECTANGLE_DARK(
        foregroundColor = R.color.brand_black,
        background = R.drawable.background_rectangle_dark
    ),
    PILL_DEFAULT(
        foregroundColor = R.color.background_default,
        background = R.drawable.background_pill_default
    ),
    PILL_LIGHT(
        foregroundColor = R.color.background_default,
        background = R.drawable.background_pill_light
    ),
    PILL_DARK(
        foregroundColor = R.color.brand_black,
        background = R.drawable.background_pill_dark
    );

    companion object

    /**
     * Resolves the ID through Resources.getColor(int) to an ARGB int, or yields null when the
     * context or its resources is null.
     */
    internal fun getForegroundColor(context: Context?) = context?.resources?.getColor(foregroundColor)

    /**
     * The typeface getters ignore the enum constant, so every style loads the same two fonts.
     */
    internal fun getPrimaryTypeface(context: Context?): Typeface? = context?.let { FontLoader.getFont(it, R.font.noe_display_medium) }

    internal fun getSecondaryTypeface(context: Context?): Typeface? = context?.let { FontLoader.getFont(it, R.font.noe_text_regular) }

    /**
     * This returns the constant's background drawable, the same resource ID stored in background,
     * not a separate logo resource.
     */
    internal fun getLogoDrawable(context: Context?): Drawable? = context?.let { KoinViewModelFactory.getDrawable(it, background) }
}
