/*
 * Supplies the app's Material 3 theme as a ThemeSet with a light and a dark ThemeData. Each one
 * holds a colour scheme, an extra colour set, the shared typography and an extra typography. All
 * text styles come from one Figtree font family: a base style per role is copied and only its size
 * is set. Colours are read from Android colour resources inside composable getters, so light and
 * dark must be read during composition, and each read builds fresh objects. Both getters use the
 * same resource ids, so the values they resolve depend on the current configuration's resources.
 */
package com.melnolor.compose.themes

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.content.res.getFloatOrThrow
import com.melnolor.common.R

/**
 * A singleton, so the typography val is built once per process on first access, while light, dark
 * and typographyExt are rebuilt on every read.
 */
object MelnolorThemeSet : ThemeSet {

    /**
     * This object's name hides Compose's TextStyle inside MelnolorThemeSet, so every Compose style
     * here has to be written with its fully qualified name.
     */
    private object TextStyle {

        /**
         * Only Normal, SemiBold and Bold upright faces are registered. A style asking for any
         * other weight or for italic gets the closest match Compose's font matching can find among
         * these three.
         */
        private val figtreeFamily = FontFamily(
            listOf(
                Font(
                    resId = R.font.figtree_regular,
                    weight = FontWeight.Normal,
                    style = FontStyle.Normal,
                ),
                Font(
                    resId = R.font.figtree_semibold,
                    weight = FontWeight.SemiBold,
                    style = FontStyle.Normal,
                ),
                Font(
                    resId = R.font.figtree_bold,
                    weight = FontWeight.Bold,
                    style = FontStyle.Normal,
                ),
            )
        )

        /**
         * Each role has a private base that fixes weight and family. The public getters copy it
         * and change only fontSize, so line height and letter spacing stay unspecified in every
         * style.
         */
        private fun getDisplayCommon() = androidx.compose.ui.text.TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = figtreeFamily,
        )

        /**
         * Display sizes step down 57, 45 and 36 sp, all at Normal weight.
         */
        fun getDisplayLarge(): androidx.compose.ui.text.TextStyle = getDisplayCommon().copy(
            fontSize = 57.sp,
        )

        fun getDisplayMedium(): androidx.compose.ui.text.TextStyle = getDisplayCommon().copy(
            fontSize = 45.sp,
        )

        fun getDisplaySmall(): androidx.compose.ui.text.TextStyle = getDisplayCommon().copy(
            fontSize = 36.sp,
        )

        /**
         * Headline and title bases are both Bold. Their sizes run 32, 28 and 24 sp, then 22, 16
         * and 14 sp, so title medium and title small are the same size as label medium and body
         * medium, told apart only by weight.
         */
        private fun getHeadlineCommon() = androidx.compose.ui.text.TextStyle(
            fontWeight = FontWeight.Bold,
            fontFamily = figtreeFamily,
        )

        fun getHeadlineLarge(): androidx.compose.ui.text.TextStyle = getHeadlineCommon().copy(
            fontSize = 32.sp,
        )

        fun getHeadlineMedium(): androidx.compose.ui.text.TextStyle = getHeadlineCommon().copy(
            fontSize = 28.sp,
        )

        fun getHeadlineSmall(): androidx.compose.ui.text.TextStyle = getHeadlineCommon().copy(
            fontSize = 24.sp,
        )

        private fun getTitleCommon() = androidx.compose.ui.text.TextStyle(
            fontWeight = FontWeight.Bold,
            fontFamily = figtreeFamily,
        )

        fun getTitleLarge(): androidx.compose.ui.text.TextStyle = getTitleCommon().copy(
            fontSize = 22.sp,
        )

        fun getTitleMedium(): androidx.compose.ui.text.TextStyle = getTitleCommon().copy(
            fontSize = 16.sp,
        )

        fun getTitleSmall(): androidx.compose.ui.text.TextStyle = getTitleCommon().copy(
            fontSize = 14.sp,
        )

        /**
         * Labels use the only SemiBold face. Their sizes are 18, 16 and 12 sp, so label large is
         * bigger than title medium (16 sp) and title small (14 sp).
         */
        private fun getLabelCommon() = androidx.compose.ui.text.TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = figtreeFamily,
        )

        /**
         * At 18 sp, label large is larger than every title except title large (22 sp).
         */
        fun getLabelLarge(): androidx.compose.ui.text.TextStyle = getLabelCommon().copy(
            fontSize = 18.sp,
        )

        fun getLabelMedium(): androidx.compose.ui.text.TextStyle = getLabelCommon().copy(
            fontSize = 16.sp,
        )

        fun getLabelSmall(): androidx.compose.ui.text.TextStyle = getLabelCommon().copy(
            fontSize = 12.sp,
        )

        /**
         * Body styles share the Normal weight with display. Their sizes are 16, 14 and 12 sp, the
         * same as label medium and label small apart from weight.
         */
        private fun getBodyCommon() = androidx.compose.ui.text.TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = figtreeFamily,
        )

        fun getBodyLarge(): androidx.compose.ui.text.TextStyle = getBodyCommon().copy(
            fontSize = 16.sp,
        )

        fun getBodyMedium(): androidx.compose.ui.text.TextStyle = getBodyCommon().copy(
            fontSize = 14.sp,
        )

        fun getBodySmall(): androidx.compose.ui.text.TextStyle = getBodyCommon().copy(
            fontSize = 12.sp,
        )
    }

    /**
     * Fills all fifteen Material 3 Typography slots explicitly, so no Material default style is
     * left in use. The value is shared by both the light and the dark ThemeData.
     */
    private val typography = Typography(
        displayLarge = TextStyle.getDisplayLarge(),
        displayMedium = TextStyle.getDisplayMedium(),
        displaySmall = TextStyle.getDisplaySmall(),
        headlineLarge = TextStyle.getHeadlineLarge(),
        headlineMedium = TextStyle.getHeadlineMedium(),
        headlineSmall = TextStyle.getHeadlineSmall(),
        titleLarge = TextStyle.getTitleLarge(),
        titleMedium = TextStyle.getTitleMedium(),
        titleSmall = TextStyle.getTitleSmall(),
        labelLarge = TextStyle.getLabelLarge(),
        labelMedium = TextStyle.getLabelMedium(),
        labelSmall = TextStyle.getLabelSmall(),
        bodyLarge = TextStyle.getBodyLarge(),
        bodyMedium = TextStyle.getBodyMedium(),
        bodySmall = TextStyle.getBodySmall(),
    )

    /**
     * A getter rather than a stored val, so ProductDetailsTypography.productFonts() runs and a new
     * TypographyExt is built each time light or dark is read.
     */
    private val typographyExt: TypographyExt
        get() = TypographyExt(
            pdp = ProductDetailsTypography.productFonts(),
        )

    // Scrim colour with the theme's background dim amount as alpha
    private val transparentBackground: Color
        /**
         * Composable because it reads LocalContext and MaterialTheme, so it can only be used from
         * the composable light and dark getters.
         */
        @Composable
        get() {
            val context = LocalContext.current
            // Resolves the platform attribute against the Context's current theme. The one-element
            // array makes the value sit at index 0 of the TypedArray.
            val typedArray =
                context.obtainStyledAttributes(intArrayOf(android.R.attr.backgroundDimAmount))
            // getFloatOrThrow throws if the theme does not define the attribute, instead of
            // falling back to a default.
            val backgroundDimAmount = typedArray.getFloatOrThrow(0)
            // The TypedArray is recycled only after the float has been read out, because a
            // recycled array must not be read again.
            typedArray.recycle()

            // The scrim comes from whatever MaterialTheme is in composition at the call, not from
            // the colour scheme light or dark is building. For example, a dim amount of 0.6 gives
            // that scrim at 60 percent alpha.
            return MaterialTheme.colorScheme.scrim.copy(
                alpha = backgroundDimAmount,
            )
        }

    /**
     * Every read calls colorResource about twenty-five times and returns a new ThemeData. Callers
     * that keep the result across recompositions need to hold it themselves.
     */
    override val light: ThemeData
        @Composable
        get() {

            // The Common locals are each used once below. Each one resolves its id against the
            // current configuration, so the same id can give a different colour under different
            // resource qualifiers.
            val primaryCommon = colorResource(id = R.color.color_primary_material_3)
            val onPrimaryCommon = colorResource(id = R.color.color_on_primary_material_3)
            val primaryContainerCommon =
                colorResource(id = R.color.color_primary_container_material_3)
            val onPrimaryContainerCommon =
                colorResource(id = R.color.color_on_primary_container_material_3)
            val secondaryCommon = colorResource(id = R.color.color_secondary_material_3)
            val onSecondaryCommon = colorResource(id = R.color.color_on_secondary_material_3)
            val secondaryContainerCommon =
                colorResource(id = R.color.color_secondary_container_material_3)
            val onSecondaryContainerCommon =
                colorResource(id = R.color.color_on_secondary_container_material_3)
            val errorCommon = colorResource(id = R.color.color_error_material_3)
            val onErrorCommon = colorResource(id = R.color.color_on_error_material_3)
            val errorContainerCommon =
                colorResource(id = R.color.color_error_container_material_3)
            val onErrorContainerCommon =
                colorResource(id = R.color.color_on_error_container_material_3)
            val surfaceCommon = colorResource(id = R.color.color_surface_material_3)
            val surfaceVariantCommon = colorResource(id = R.color.color_surface_variant_material_3)


            // lightColorScheme supplies Material's light defaults for every slot not passed here,
            // such as tertiary, the inverse colours, onBackground and scrim.
            return ThemeData(
                colorScheme = lightColorScheme(
                    primary = primaryCommon,
                    onPrimary = onPrimaryCommon,
                    primaryContainer = primaryContainerCommon,
                    onPrimaryContainer = onPrimaryContainerCommon,
                    secondary = secondaryCommon,
                    onSecondary = onSecondaryCommon,
                    secondaryContainer = secondaryContainerCommon,
                    onSecondaryContainer = onSecondaryContainerCommon,
                    background = colorResource(R.color.color_background_material_3),
                    surface = surfaceCommon,
                    onSurface = colorResource(id = R.color.color_on_surface_material_3),
                    surfaceVariant = surfaceVariantCommon,
                    onSurfaceVariant = colorResource(id = R.color.color_on_surface_variant_material_3),
                    error = errorCommon,
                    onError = onErrorCommon,
                    errorContainer = errorContainerCommon,
                    onErrorContainer = onErrorContainerCommon,
                    outline = colorResource(R.color.color_outline_material_3),
                ),
                colorSchemeExt = ColorSchemeExt(
                    onSurfaceDisabled = colorResource(id = R.color.color_font_disabled),
                    disabled = colorResource(id = R.color.color_on_surface_disabled),
                    transparentBackground = transparentBackground,
                    starSelected = colorResource(R.color.color_star_selected),
                    starUnselected = colorResource(id = R.color.color_star_unselected),
                    success = colorResource(R.color.color_success),
                    shipping = colorResource(id = R.color.color_shipping),
                    shippingText = colorResource(id = R.color.color_shipping_text),
                ),
                typography = typography,
                typographyExt = typographyExt,
            )
        }

    /**
     * Identical to light except that darkColorScheme supplies the defaults for unpassed slots. The
     * resource ids are the same, so any difference in those colours comes only from the resources
     * resolved for the current configuration.
     */
    override val dark: ThemeData
        @Composable
        get() {

            // Uses the same ids as the light getter. Changing one getter's resource without the
            // other leaves the two themes using different ids for the same role.
            val primaryCommon = colorResource(id = R.color.color_primary_material_3)
            val onPrimaryCommon = colorResource(id = R.color.color_on_primary_material_3)
            val primaryContainerCommon =
                colorResource(id = R.color.color_primary_container_material_3)
            val onPrimaryContainerCommon =
                colorResource(id = R.color.color_on_primary_container_material_3)
            val secondaryCommon = colorResource(id = R.color.color_secondary_material_3)
            val onSecondaryCommon = colorResource(id = R.color.color_on_secondary_material_3)
            val secondaryContainerCommon =
                colorResource(id = R.color.color_secondary_container_material_3)
            val onSecondaryContainerCommon =
                colorResource(id = R.color.color_on_secondary_container_material_3)
            val errorCommon = colorResource(id = R.color.color_error_material_3)
            val onErrorCommon = colorResource(id = R.color.color_on_error_material_3)
            val errorContainerCommon =
                colorResource(id = R.color.color_error_container_material_3)
            val onErrorContainerCommon =
                colorResource(id = R.color.color_on_error_container_material_3)
            val surfaceCommon = colorResource(id = R.color.color_surface_material_3)
            val surfaceVariantCommon = colorResource(id = R.color.color_surface_variant_material_3)


            // ColorSchemeExt, typography and typographyExt are built the same way as in light.
            // Only the colorScheme factory differs, and with it the default values for tertiary,
            // the inverse colours and the other slots not passed here.
            return ThemeData(
                colorScheme = darkColorScheme(
                    primary = primaryCommon,
                    onPrimary = onPrimaryCommon,
                    primaryContainer = primaryContainerCommon,
                    onPrimaryContainer = onPrimaryContainerCommon,
                    secondary = secondaryCommon,
                    onSecondary = onSecondaryCommon,
                    secondaryContainer = secondaryContainerCommon,
                    onSecondaryContainer = onSecondaryContainerCommon,
                    background = colorResource(R.color.color_background_material_3),
                    surface = surfaceCommon,
                    onSurface = colorResource(id = R.color.color_on_surface_material_3),
                    surfaceVariant = surfaceVariantCommon,
                    onSurfaceVariant = colorResource(id = R.color.color_on_surface_variant_material_3),
                    error = errorCommon,
                    onError = onErrorCommon,
                    errorContainer = errorContainerCommon,
                    onErrorContainer = onErrorContainerCommon,
                    outline = colorResource(R.color.color_outline_material_3),
                ),
                colorSchemeExt = ColorSchemeExt(
                    onSurfaceDisabled = colorResource(id = R.color.color_font_disabled),
                    disabled = colorResource(id = R.color.color_on_surface_disabled),
                    transparentBackground = transparentBackground,
                    starSelected = colorResource(R.color.color_star_selected),
                    starUnselected = colorResource(id = R.color.color_star_unselected),
                    success = colorResource(R.color.color_success),
                    shipping = colorResource(id = R.color.color_shipping),
                    shippingText = colorResource(id = R.color.color_shipping_text),
                ),
                typography = typography,
                typographyExt = typographyExt,
            )
        }
}
