package com.klarna.mobile.sdk.core.osm

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.klarna.mobile.R
import fonts.FontLoader

/**
 * Purpose of this class is to handle two (Light and Dark) themes
 * styling
 * @param foregroundColorRes reference to foreground color resource
 * @param backgroundColorRes reference to background color resource
 */
internal enum class OSMStyle(
    @ColorRes private val foregroundColorRes: Int,
    @ColorRes private val backgroundColorRes: Int
) {

    LIGHT(
        foregroundColorRes = R.color.klarna_blue,
        backgroundColorRes = R.color.white
    ),

    /**
     * Swaps the LIGHT colors, so the two styles mirror each other.
     */
    DARK(
        foregroundColorRes = R.color.white,
        backgroundColorRes = R.color.klarna_blue
    );

    @ColorInt
    fun getForegroundColor(context: Context): Int {
        // Resolved at call time from the given context's resources, not cached in the enum.
        return context.resources.getColor(foregroundColorRes)
    }

    @ColorInt
    fun getBackgroundColor(context: Context): Int {
        return context.resources.getColor(backgroundColorRes)
    }

    /**
     * Retrieve [Typeface] for the regular font weight
     */
    fun getRegularTypeface(context: Context): Typeface {
        // Both styles use the same fonts; only the colors differ between LIGHT and DARK.
        return FontLoader.getFont(context, R.font.klarna_type_v2_regular)
    }

    /**
     * Retrieve [Typeface] for the bold font weight
     */
    fun getBoldTypeface(context: Context): Typeface {
        return FontLoader.getFont(context, R.font.klarna_type_v2_bold)
    }

    companion object

}
