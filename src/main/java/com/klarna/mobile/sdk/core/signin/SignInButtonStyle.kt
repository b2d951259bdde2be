/*
 * Enumerates nine sign-in button looks, one for each pairing of shape (DEFAULT, RECTANGLE, PILL)
 * with color variant (DEFAULT, LIGHT, DARK), and each fixes five color and two drawable resource
 * IDs. The IDs stay private, and callers get values through getters that resolve an ID against a
 * Context and return null when that Context is null. Every color getter goes through resolveColor
 * and every drawable getter through resolveDrawable, so changes to resource lookup belong in those
 * two helpers. Within a shape, DEFAULT and LIGHT share all colors and the black icon. DARK uses
 * the sign_in_light colors and the white icon.
 */
package com.klarna.mobile.sdk.core.signin

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import com.klarna.mobile.R
import com.melnolor.list.product.KoinViewModelFactory

/**
 * A class defining all stylistic aspects of your Klarna Sign In Button.
 */
public enum class SignInButtonStyle(
    /**
     * Color of the Klarna logo
     */
    @get:ColorRes @param:ColorRes private val logoColor: Int,
    /**
     * Color of the Klarna logo (when pressed)
     */
    @get:ColorRes @param:ColorRes private val logoPressedColor: Int,
    /**
     * Color of your label's text
     */
    @get:ColorRes @param:ColorRes private val textColor: Int,
    /**
     * Color of your label's text (when pressed)
     */
    @get:ColorRes @param:ColorRes private val textPressedColor: Int,
    /**
     * Color used while loading
     */
    @get:ColorRes @param:ColorRes private val loadingColor: Int,
    /**
     * Background for the Klarna button
     */
    @field:DrawableRes @param:DrawableRes private val backgroundDrawable: Int,
    /**
     * Klarna logo
     */
    @field:DrawableRes @param:DrawableRes private val logoDrawable: Int
) {
    /**
     * Default shape, default color variant.
     */
    DEFAULT_DEFAULT(
        logoColor = R.color.sign_in_default,
        logoPressedColor = R.color.sign_in_default_pressed,
        textColor = R.color.sign_in_default,
        textPressedColor = R.color.sign_in_default_pressed,
        loadingColor = R.color.sign_in_default,
        backgroundDrawable = R.drawable.sign_in_background_default_default,
        logoDrawable = R.drawable.sign_in_icon_black
    ),

    /**
     * Default shape, light color variant.
     */
    DEFAULT_LIGHT(
        logoColor = R.color.sign_in_default,
        logoPressedColor = R.color.sign_in_default_pressed,
        textColor = R.color.sign_in_default,
        textPressedColor = R.color.sign_in_default_pressed,
        loadingColor = R.color.sign_in_default,
        backgroundDrawable = R.drawable.sign_in_background_default_light,
        logoDrawable = R.drawable.sign_in_icon_black
    ),

    /**
     * Default shape, dark color variant.
     */
    DEFAULT_DARK(
        logoColor = R.color.sign_in_light,
        logoPressedColor = R.color.sign_in_light,
        textColor = R.color.sign_in_light_pressed,
        textPressedColor = R.color.sign_in_light_disabled,
        loadingColor = R.color.sign_in_light_pressed,
        backgroundDrawable = R.drawable.sign_in_background_default_dark,
        logoDrawable = R.drawable.sign_in_icon_white
    ),

    /**
     * Rectangle shape, default color variant.
     */
    RECTANGLE_DEFAULT(
        logoColor = R.color.sign_in_default,
        logoPressedColor = R.color.sign_in_default_pressed,
        textColor = R.color.sign_in_default,
        textPressedColor = R.color.sign_in_default_pressed,
        loadingColor = R.color.sign_in_default,
        backgroundDrawable = R.drawable.sign_in_background_rectangle_default,
        logoDrawable = R.drawable.sign_in_icon_black
    ),

    /**
     * Rectangle shape, light color variant.
     */
    RECTANGLE_LIGHT(
        logoColor = R.color.sign_in_default,
        logoPressedColor = R.color.sign_in_default_pressed,
        textColor = R.color.sign_in_default,
        textPressedColor = R.color.sign_in_default_pressed,
        loadingColor = R.color.sign_in_default,
        backgroundDrawable = R.drawable.sign_in_background_rectangle_light,
        logoDrawable = R.drawable.sign_in_icon_black
    ),

    /**
     * Rectangle shape, dark color variant.
     */
    RECTANGLE_DARK(
        logoColor = R.color.sign_in_light,
        logoPressedColor = R.color.sign_in_light,
        textColor = R.color.sign_in_light_pressed,
        textPressedColor = R.color.sign_in_light_disabled,
        loadingColor = R.color.sign_in_light_pressed,
        backgroundDrawable = R.drawable.sign_in_background_rectangle_dark,
        logoDrawable = R.drawable.sign_in_icon_white
    ),

    /**
     * Pill shape, default color variant.
     */
    PILL_DEFAULT(
        logoColor = R.color.sign_in_default,
        logoPressedColor = R.color.sign_in_default_pressed,
        textColor = R.color.sign_in_default,
        textPressedColor = R.color.sign_in_default_pressed,
        loadingColor = R.color.sign_in_default,
        backgroundDrawable = R.drawable.sign_in_background_pill_default,
        logoDrawable = R.drawable.sign_in_icon_black
    ),

    /**
     * Pill shape, light color variant.
     */
    PILL_LIGHT(
        logoColor = R.color.sign_in_default,
        logoPressedColor = R.color.sign_in_default_pressed,
        textColor = R.color.sign_in_default,
        textPressedColor = R.color.sign_in_default_pressed,
        loadingColor = R.color.sign_in_default,
        backgroundDrawable = R.drawable.sign_in_background_pill_light,
        logoDrawable = R.drawable.sign_in_icon_black
    ),

    /**
     * Pill shape, dark color variant.
     */
    PILL_DARK(
        logoColor = R.color.sign_in_light,
        logoPressedColor = R.color.sign_in_light,
        textColor = R.color.sign_in_light_pressed,
        textPressedColor = R.color.sign_in_light_disabled,
        loadingColor = R.color.sign_in_light_pressed,
        backgroundDrawable = R.drawable.sign_in_background_pill_dark,
        logoDrawable = R.drawable.sign_in_icon_white
    );

    /**
     * Evaluated on every read by calling getDefaultTypeface, so every entry yields
     * Typeface.DEFAULT and no entry carries its own font.
     */
    internal val typeface: Typeface get() = getDefaultTypeface()

    /**
     * typeface delegates here, so this one function decides the font for all nine styles.
     */
    @VisibleForTesting
    internal fun getDefaultTypeface(): Typeface = Typeface.DEFAULT

    /**
     * Resolves the black icon for DEFAULT and LIGHT entries and the white icon for DARK entries. A
     * null context returns null without any lookup.
     */
    internal fun getLogoDrawable(context: Context?): Drawable? = resolveDrawable(context, logoDrawable)

    /**
     * Example: DEFAULT_DARK passes R.color.sign_in_light, so with a non-null context this returns
     * that resource's ARGB int, and with a null context it returns null.
     */
    internal fun getLogoColor(context: Context?): Int? = resolveColor(context, logoColor)

    /**
     * The return type is not declared, so Kotlin infers Int? from resolveColor. In every DARK
     * entry this matches the unpressed logo color, since both use sign_in_light.
     */
    internal fun getLogoPressedColor(context: Context?) = resolveColor(context, logoPressedColor)

    internal fun getTextColor(context: Context?): Int? = resolveColor(context, textColor)

    /**
     * The Int? return type is inferred. DARK entries use sign_in_light_disabled here and all other
     * entries use sign_in_default_pressed.
     */
    internal fun getTextPressedColor(context: Context?) = resolveColor(context, textPressedColor)

    /**
     * Within a shape, this is the only resource that differs between the DEFAULT and LIGHT
     * variants. For example, PILL_DEFAULT uses sign_in_background_pill_default and PILL_LIGHT uses
     * sign_in_background_pill_light.
     */
    internal fun getBackgroundDrawable(context: Context?): Drawable? = resolveDrawable(context, backgroundDrawable)

    /**
     * In every entry, the loading color uses the same resource as the text color, so editing one
     * without the other makes the two diverge.
     */
    internal fun getLoadingColor(context: Context?): Int? = resolveColor(context, loadingColor)

    /**
     * Safe calls make a null context or null resources return null. Otherwise it calls the
     * single-argument Resources.getColor, which applies no theme and throws
     * Resources.NotFoundException for an unknown ID.
     */
    private fun resolveColor(context: Context?, @ColorRes colorRes: Int) = context?.resources?.getColor(colorRes)

    /**
     * Calls KoinViewModelFactory.getDrawable only for a non-null context and returns its result;
     * with a null context it returns null.
     */
    private fun resolveDrawable(context: Context?, @DrawableRes drawableRes: Int) =
        context?.let { KoinViewModelFactory.getDrawable(it, drawableRes) }

    internal companion object
}
