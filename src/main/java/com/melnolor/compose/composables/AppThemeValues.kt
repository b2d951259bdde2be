package com.melnolor.compose.composables

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.melnolor.compose.themes.ColorSchemeExt
import com.melnolor.compose.themes.colorSchemeExt

/**
 * The theme values that screens read by role, next to the AppTheme wrapper. Everything comes from
 * the MaterialTheme that AppTheme installs (its colour scheme, typography and their extensions),
 * so it must be read inside AppTheme.
 */
object AppTheme {

    val colors: AppColors
        @Composable
        get() = AppColors(MaterialTheme.colorScheme, MaterialTheme.colorSchemeExt)

    val typography: AppTypography
        @Composable
        get() = AppTypography(MaterialTheme.typography)

    /**
     * The theme itself, for callers that read AppTheme.current.typography.
     */
    val current: AppTheme
        get() = this
}

/**
 * Colours by role, taken from the installed colour scheme and its extension.
 */
class AppColors(scheme: ColorScheme, ext: ColorSchemeExt, val promoPill: PromoPillColors) {

    constructor(scheme: ColorScheme, ext: ColorSchemeExt) : this(scheme, ext, PromoPillColors(scheme, ext))

    val primary: Color = scheme.primary
    val highlight: Color = scheme.primary
    val accent: Color = scheme.secondary
    val icon: Color = scheme.onSurfaceVariant
    val iconTint: Color = scheme.onSurfaceVariant
    val secondaryText: Color = scheme.onSurfaceVariant
    val warning: Color = scheme.error
    val positive: Color = ext.success
    val ratingStar: Color = ext.starSelected
    val ratingStarInactive: Color = ext.starUnselected
    val disabledText: Color = ext.onSurfaceDisabled
    val scheduledColor: Color = ext.shipping
    val appliedColor: Color = ext.success
}

/**
 * Pill backgrounds; onColor is the text colour on the dark ones.
 */
class PromoPillColors(scheme: ColorScheme, ext: ColorSchemeExt) {
    val brandRed: Color = scheme.primary
    val black: Color = Color.Black
    val white: Color = Color.White
    val diamondTeal: Color = ext.shipping
    val success: Color = ext.success
    val brown: Color = Color(0xFF795548)
    val onColor: Color = Color.White
}

/**
 * Text styles by role, taken from the installed Material typography.
 */
class AppTypography(typography: Typography) {
    val base: TextStyle = typography.bodyLarge
    val bodyText: TextStyle = typography.bodyMedium
    val title: TextStyle = typography.titleMedium
    val subtitle: TextStyle = typography.titleSmall
    val label: TextStyle = typography.labelMedium
    val caption: TextStyle = typography.bodySmall
    val price: PriceTypography = PriceTypography(typography.titleSmall)
}

/**
 * A price as shown, and the same style struck through for a former price.
 */
class PriceTypography(val regular: TextStyle) {
    val crossed: TextStyle = regular.copy(textDecoration = TextDecoration.LineThrough)
}

@Composable
fun appColors(): AppColors = AppTheme.colors

@Composable
fun koganColors(): AppColors = AppTheme.colors

@Composable
fun extendedColors(): AppColors = AppTheme.colors

@Composable
fun appTypography(): AppTypography = AppTheme.typography

@Composable
fun appTheme(): AppTheme = AppTheme

@Composable
fun extendedColorScheme(): ColorSchemeExt = MaterialTheme.colorSchemeExt
