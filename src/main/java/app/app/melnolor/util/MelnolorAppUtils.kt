package app.melnolor.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Size
import android.util.SizeF
import android.view.ActionMode
import android.view.MenuItem
import android.widget.TextView
import androidx.compose.foundation.ClickableKt
import androidx.compose.material3.G3_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.i3_2
import androidx.compose.runtime.Y0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import colors.ColorResolver
import com.fullstory.FS
import com.fullstory.compose.fsUnmask
import com.melnolor.AppNavigator
import com.melnolor.WatchlistManager
import com.melnolor.account.contactdetails.MultiRestartLambda
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.CustomEvent
import com.melnolor.browse.BorderedButtonText
import com.melnolor.browse.TopBrandsRowContent
import com.melnolor.browse.childdepartments.ChildDepartmentsListContent
import com.melnolor.browse.childdepartments.LeafNodeClickHandler
import com.melnolor.browse.childdepartments.ParentCategoryClickHandler
import com.melnolor.browse.childdepartments.RestartWithArgs
import com.melnolor.browse.childdepartments.RestartWithContent
import com.melnolor.compose.composables.MelnolorButtonContent
import com.melnolor.compose.composables.MelnolorButtonMeasurePolicy
import com.melnolor.compose.composables.MelnolorButtonRestart
import com.melnolor.compose.composables.MelnolorButtonWidthPolicy
import com.melnolor.compose.composables.LayeredIconRestart
import com.melnolor.compose.composables.ProductGridRestart
import com.melnolor.home.HomeComposables
import com.melnolor.list.product.ProductGridItemContent
import com.melnolor.list.product.ProductListOptions
import com.melnolor.list.product.ProductRowItemContent
import com.melnolor.views.FilledMelnolorButtonStyle
import com.melnolor.views.MelnolorButtonStyle
import com.melnolor.views.MelnolorButtonVariant.MelnolorButtonColorVariant
import com.melnolor.views.OutlinedMelnolorButtonStyle
import com.melnolor.views.TonalMelnolorButtonStyle
import com.norvotec.managers.WatchlistManagerImpl
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBrandListModel
import com.norvotec.refactormodel.RestSecondLevelDepartmentMenu
import composeops.ComposeOps
import app.fontscale.ScaleConverter
import fontscaling.ScaleConverters
import geometry.PackedOffset
import layoutconstraints.ConstraintsFactory
import locals.AppCompositionLocals
import okhttp3.Headers
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import palette.DarkPalette
import perflog.PerfLogger
import app.format.PriceFormatter
import recompose.RestartLambda
import shapes.RoundedShapes
import shared.SharedUtils
import textlayout.TextMeasureParams
import textparams.TextMeasureParamsBuilder
import theme.AppThemeSpec
import theme.ExtendedColors
import theme.StatusColors
import theme.ThemeComposables
import theme.ThemeProvider
import themeimpl.DefaultThemeProvider
import units.FontScalingFlags
import units.LinearScaleConverter
import units.PackedConstraints
import units.ScaledDensity
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable

/**
 * Null until logcatLoggingEnabled has read the manifest flag successfully.
 */
var performanceLogcatEnabled: Boolean? = null

/**
 * From API 28 the params come straight from the view. Below that they are rebuilt from a copy of
 * the view's paint, so the builder never changes the paint the view draws with.
 */
fun buildTextParams(view: TextView): TextMeasureParams {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 28) {
        return TextMeasureParams(androidx.core.widget.t.c(view))
    }
    val builder = TextMeasureParamsBuilder(TextPaint(view.paint))
    if (sdkInt >= 23) {
        builder.setBreakStrategy(androidx.core.widget.r_2.a(view))
        builder.setHyphenationFrequency(androidx.core.widget.r_2.d(view))
    }
    val heuristic: TextDirectionHeuristic
    // Password text is always measured left to right, whatever the locale or layout direction.
    if (view.transformationMethod is PasswordTransformationMethod) {
        heuristic = TextDirectionHeuristics.LTR
    } else if (sdkInt >= 28 && (view.inputType and 0xf) == 3) {
        // Phone input follows the direction of the locale's digits
        val directionality = Character.getDirectionality(
            androidx.core.widget.t.b(androidx.core.widget.s.a(view.textLocale))[0].codePointAt(0)
        )
        heuristic = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
            directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
        ) {
            TextDirectionHeuristics.LTR
        } else {
            TextDirectionHeuristics.RTL
        }
    } else {
        // The values 2 to 7 are TextView's text direction constants, and 1 is the RTL layout
        // direction. Inherit and first-strong fall to the else branch, which follows the layout
        // direction.
        val isRtl = view.layoutDirection == 1
        heuristic = when (view.textDirection) {
            2 -> TextDirectionHeuristics.ANYRTL_LTR
            3 -> TextDirectionHeuristics.LTR
            4 -> TextDirectionHeuristics.RTL
            5 -> TextDirectionHeuristics.LOCALE
            6 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
            7 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
            else -> if (isRtl) TextDirectionHeuristics.FIRSTSTRONG_RTL else TextDirectionHeuristics.FIRSTSTRONG_LTR
        }
    }
    builder.setTextDirection(heuristic)
    return builder.build()
}

/**
 * Only a successful read is cached. After a missing package or missing meta-data, every later call
 * looks it up again.
 */
fun logcatLoggingEnabled(context: Context): Boolean {
    performanceLogcatEnabled?.let {
        return@logcatLoggingEnabled it
    }
    return try {
        val enabled = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData.getBoolean("firebase_performance_logcat_enabled", false)
        performanceLogcatEnabled = enabled
        enabled
    } catch (e: PackageManager.NameNotFoundException) {
        PerfLogger.getInstance().info("No perf logcat meta data found ${e.message}")
        false
    } catch (e: NullPointerException) {
        PerfLogger.getInstance().info("No perf logcat meta data found ${e.message}")
        false
    }
}

/**
 * Returns true only when the name matches none of the eight listed names, ignoring case. A null
 * name matches nothing, so it returns true.
 */
fun isHopByHopHeader(name: String?): Boolean {
    return !"Connection".equals(name, ignoreCase = true) && !"Keep-Alive".equals(name, ignoreCase = true) &&
        !"Proxy-Authenticate".equals(name, ignoreCase = true) && !"Proxy-Authorization".equals(name, ignoreCase = true) &&
        !"TE".equals(name, ignoreCase = true) && !"Trailers".equals(name, ignoreCase = true) &&
        !"Transfer-Encoding".equals(name, ignoreCase = true) && !"Upgrade".equals(name, ignoreCase = true)
}

/**
 * False when either axis is NaN or infinite. Only the two unpacked floats are checked.
 */
fun isFinite(offset: Long): Boolean {
    val x = PackedOffset.getX(offset)
    if (!x.isInfinite() && !x.isNaN()) {
        val y = PackedOffset.getY(offset)
        if (!y.isInfinite() && !y.isNaN()) {
            return true
        }
    }
    return false
}

fun isSpecified(offset: Long): Boolean {
    return offset != PackedOffset.UNSPECIFIED
}

fun isUnspecified(offset: Long): Boolean {
    return offset == PackedOffset.UNSPECIFIED
}

/**
 * Each axis is interpolated on its own through SharedUtils.lerp and packed again with offsetOf.
 */
fun lerpOffset(start: Long, stop: Long, fraction: Float): Long {
    return offsetOf(
        SharedUtils.lerp(PackedOffset.getX(start), PackedOffset.getX(stop), fraction),
        SharedUtils.lerp(PackedOffset.getY(start), PackedOffset.getY(stop), fraction)
    )
}

/**
 * True as soon as any element of the sequence from x_2.c has h equal to destinationId. False for
 * an empty sequence.
 */
fun androidx.navigation.z_2.hasDestinationWithId(destinationId: Int): Boolean {
    for (destination in androidx.navigation.x_2.c(this)) {
        if (destination.h == destinationId) {
            return true
        }
    }
    return false
}

/**
 * The map is keyed on entry.first and holds entry.second. A key that is not an h_2 throws
 * ClassCastException.
 */
fun modifierLocalMapOf(entry: Pair<*, *>): androidx.compose.ui.modifier.i_2 {
    val first = entry.first as androidx.compose.ui.modifier.h_2<*>
    val map = androidx.compose.ui.modifier.i_2(first)
    val key = entry.first as androidx.compose.ui.modifier.h_2<*>
    val value = entry.second
    check(key === first)
    map.e.value = value
    return map
}

/**
 * Throws NullPointerException when the controller has no current destination or that destination
 * has no parent.
 */
fun navigateToMenuItem(item: MenuItem, navController: androidx.navigation.G_2): Boolean {
    val currentDestination = navController.h()!!
    val parent = currentDestination.b!!
    val itemId = item.itemId
    val enterAnim: Int
    val exitAnim: Int
    val popEnterAnim: Int
    val popExitAnim: Int
    // The animation set depends on whether the target found from the parent is an a_2. The
    // resource ids are passed as they stand.
    if (parent.r(itemId, true) is androidx.navigation.a_2) {
        enterAnim = 2130772029
        exitAnim = 2130772030
        popEnterAnim = 2130772031
        popExitAnim = 2130772032
    } else {
        enterAnim = 2130837538
        exitAnim = 2130837539
        popEnterAnim = 2130837540
        popExitAnim = 2130837541
    }
    val popUpToId: Int
    val popUpToSaveState: Boolean
    // When neither bit of 0x30000 is set in the item's order, navigation pops up to the id from
    // B_2.c and saves state. Otherwise it neither pops nor saves state.
    if ((item.order and 0x30000) == 0) {
        popUpToId = androidx.navigation.B_2.c(navController.j()).h
        popUpToSaveState = true
    } else {
        popUpToId = -1
        popUpToSaveState = false
    }
    val options = androidx.navigation.J_2(
        true, true, popUpToId, false, popUpToSaveState, enterAnim, exitAnim, popEnterAnim, popExitAnim
    )
    var handled = false
    try {
        navController.m(item.itemId, null, options)
        val destination = navController.h()
        // Reports handled only when navigation did not throw and the new current destination's
        // hierarchy contains the item's id.
        handled = destination != null && destination.hasDestinationWithId(item.itemId)
    } catch (e: IllegalArgumentException) {
        FS.log_i(
            "NavigationUI",
            ComposeOps.builderOf(
                "Ignoring onNavDestinationSelected for MenuItem ",
                androidx.navigation.x_2.b(navController.a, item.itemId),
                " as it cannot be found from the current destination "
            ).append(navController.h()).toString(),
            e
        )
    }
    return handled
}

/**
 * The comparison is case-sensitive, so "get" counts as having a body.
 */
fun isMethodWithBody(method: String): Boolean {
    return method != "GET" && method != "HEAD"
}

fun refreshWatchlist(manager: WatchlistManager?) {
    (manager as WatchlistManagerImpl).refresh(false)
}

/**
 * Saturates instead of wrapping. 3_000_000_000L gives Int.MAX_VALUE, where toInt() alone would
 * give a negative number.
 */
fun clampToInt(value: Long): Int {
    if (value > 2147483647L) {
        return Int.MAX_VALUE
    }
    if (value < -2147483648L) {
        return Int.MIN_VALUE
    }
    return value.toInt()
}

/**
 * Below API 28 the padding is only raised. A request no larger than the font's top extent leaves
 * the padding unchanged.
 */
fun setTopPaddingCompat(view: TextView, topPadding: Int) {
    SharedUtils.checkNonNegative(topPadding)
    if (Build.VERSION.SDK_INT >= 28) {
        androidx.core.widget.t.d(view, topPadding)
        return
    }
    val fontMetrics: Paint.FontMetricsInt = view.paint.fontMetricsInt
    val fontMetricsTop = if (view.includeFontPadding) fontMetrics.top else fontMetrics.ascent
    if (topPadding > Math.abs(fontMetricsTop)) {
        // fontMetricsTop is negative. For example, a top of -20 and a requested 32 give a padding
        // of 12.
        view.setPadding(view.paddingLeft, topPadding + fontMetricsTop, view.paddingRight, view.paddingBottom)
    }
}

/**
 * Each parameter index can be pushed once. Its bit in g records this, so the index must be below
 * 32 for the mask to be distinct.
 */
fun pushIntArgument(operations: androidx.compose.runtime.changelist.C_2, parameter: Int, value: Int) {
    val mask = 1 shl parameter
    val pushed = operations.g
    if ((pushed and mask) != 0) {
        throw IllegalStateException("Already pushed argument " + operations.h().c(parameter))
    }
    operations.g = mask or pushed
    operations.c[operations.d - operations.h().a + parameter] = value
}

fun setBottomPaddingCompat(view: TextView, bottomPadding: Int) {
    SharedUtils.checkNonNegative(bottomPadding)
    val fontMetrics: Paint.FontMetricsInt = view.paint.fontMetricsInt
    // With includeFontPadding the full bottom is used, otherwise the descent.
    val fontMetricsBottom = if (view.includeFontPadding) fontMetrics.bottom else fontMetrics.descent
    if (bottomPadding > Math.abs(fontMetricsBottom)) {
        // For example, a bottom of 8 and a requested 20 give a bottom padding of 12.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding - fontMetricsBottom)
    }
}

fun setLineHeightCompat(view: TextView, lineHeight: Int) {
    SharedUtils.checkNonNegative(lineHeight)
    val fontHeight = view.paint.getFontMetricsInt(null)
    if (lineHeight != fontHeight) {
        // The extra spacing is lineHeight minus the font height, and it may be negative. For
        // example, height 19 and line height 24 add 5 px with multiplier 1. When they are equal,
        // the existing spacing is left as it is.
        view.setLineSpacing((lineHeight - fontHeight).toFloat(), 1.0f)
    }
}

/**
 * Same rule as pushIntArgument, but tracked in h and stored in e for object arguments.
 */
fun pushObjectArgument(operations: androidx.compose.runtime.changelist.C_2, parameter: Int, value: Any?) {
    val mask = 1 shl parameter
    val pushed = operations.h
    if ((pushed and mask) != 0) {
        throw IllegalStateException("Already pushed argument " + operations.h().d(parameter))
    }
    operations.h = mask or pushed
    operations.e[operations.f - operations.h().b + parameter] = value
}

fun setTextAppearanceCompat(view: TextView, resId: Int) {
    if (Build.VERSION.SDK_INT >= 23) {
        view.setTextAppearance(resId)
    } else {
        view.setTextAppearance(view.context, resId)
    }
}

/**
 * Resources come from the composer, so the string follows the current configuration.
 */
fun getStringWithArgs(stringRes: Int, args: Array<out Any?>, composer: androidx.compose.runtime.j_2): String {
    return SharedUtils.resources(composer).getString(stringRes, *args)
}

fun getStringRes(composer: androidx.compose.runtime.j_2, resId: Int): String {
    return SharedUtils.resources(composer).getString(resId)
}

/**
 * The "index" key is left out when index is null, not stored as null.
 */
fun RestBrandListModel.brandToBundle(index: Int?): Bundle {
    val bundle = Bundle()
    bundle.putString("item_id", id)
    bundle.putString("item_brand", brand)
    if (index != null) {
        bundle.putInt("index", index)
    }
    return bundle
}

/**
 * Splits value into its high and low 32 bits and passes them to SharedUtils.packSize in that
 * order.
 */
fun toPackedSize(value: Long): Long {
    return SharedUtils.packSize((value shr 32).toInt(), (value and 0xffffffffL).toInt())
}

fun AnalyticEventRepository.trackProductListFilter(action: String?, location: String?, type: String?, value: String?) {
    // action and location are always included even when null. type and value are only included
    // when non-null.
    val params = mutableMapOf("action" to action, "location" to location)
    if (type != null) {
        params["type"] = type
    }
    if (value != null) {
        params["value"] = value
    }
    track(CustomEvent("product_list_filter", params))
}

fun AnalyticEventRepository.trackViewModeChange(eventName: String?, isGrid: Boolean) {
    val state = if (isGrid) "grid" else "list"
    val params = mapOf("state" to state)
    track(CustomEvent(eventName, params))
}

/**
 * On API 26 and above, returns the callback held by a v_2 wrapper. Everything else is returned
 * unchanged.
 */
fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
    return if (callback is androidx.core.widget.v_2 && Build.VERSION.SDK_INT >= 26) callback.a() else callback
}

/**
 * Builds the app theme from resources and the dark palette, then provides it to content.
 */
fun MelnolorTheme(
    content: androidx.compose.runtime.internal.a_2,
    composer: androidx.compose.runtime.j_2,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(-1401101814)
    // When the caller left content's bits at zero, they are set from the composer comparison: 4
    // when it reports a change, 2 otherwise.
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.i(content)) 4 else 2) or changed else changed
    // Skips the body only when content is unchanged and the composer allows skipping.
    if ((dirty and 0xb) == 2 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        composerImpl.X(414512006)
        val koinScope = org.koin.compose.a_2.b(composerImpl)
        composerImpl.X(1274527078)
        composerImpl.t(false)
        composerImpl.X(1274527144)
        // The ThemeProvider is resolved from the Koin scope once and remembered. It is resolved
        // again only when that scope changes.
        val invalid = composerImpl.g(null) or composerImpl.g(koinScope)
        var provider = composerImpl.L()
        if (invalid || provider === androidx.compose.runtime.i_2.a) {
            provider = koinScope.b(null, ThemeProvider::class, null)
            composerImpl.i0(provider)
        }
        composerImpl.t(false)
        composerImpl.t(false)
        @Suppress("UNUSED_VARIABLE")
        val themeProvider = provider as ThemeProvider
        val theme: AppThemeSpec
        // Night mode is on when the ui mode's night bits equal UI_MODE_NIGHT_YES
        if (((composerImpl.m(androidx.compose.ui.platform.O_2.a) as Configuration).uiMode and 0x30) == 32) {
            composerImpl.X(-612669392)
            composerImpl.X(1328321120)
            val primary = getColorRes(composerImpl, 2131099733)
            val onPrimary = getColorRes(composerImpl, 2131099720)
            val primaryContainer = getColorRes(composerImpl, 2131099732)
            val onPrimaryContainer = getColorRes(composerImpl, 2131099719)
            val secondary = getColorRes(composerImpl, 2131099747)
            val onSecondary = getColorRes(composerImpl, 2131099722)
            val secondaryContainer = getColorRes(composerImpl, 2131099746)
            val onSecondaryContainer = getColorRes(composerImpl, 2131099721)
            val error = getColorRes(composerImpl, 2131099710)
            val onError = getColorRes(composerImpl, 2131099716)
            val errorContainer = getColorRes(composerImpl, 2131099709)
            val onErrorContainer = getColorRes(composerImpl, 2131099715)
            val surface = getColorRes(composerImpl, 2131099754)
            val surfaceVariant = getColorRes(composerImpl, 2131099755)
            val background = getColorRes(composerImpl, 2131099706)
            val onSurface = getColorRes(composerImpl, 2131099727)
            val onSurfaceVariant = getColorRes(composerImpl, 2131099728)
            val outline = getColorRes(composerImpl, 2131099729)
            // In night mode the roles with no colour resource come from DarkPalette. In the light
            // branch they are left to the i0_2.f defaults.
            val inversePrimary = DarkPalette.inversePrimary()
            val tertiary = DarkPalette.tertiary()
            val onTertiary = DarkPalette.onTertiary()
            val tertiaryContainer = DarkPalette.tertiaryContainer()
            val onTertiaryContainer = DarkPalette.onTertiaryContainer()
            val onBackground = DarkPalette.onBackground()
            val inverseSurface = DarkPalette.inverseSurface()
            val inverseOnSurface = DarkPalette.inverseOnSurface()
            val outlineVariant = DarkPalette.outlineVariant()
            val scrim = DarkPalette.scrim()
            val surfaceBright = DarkPalette.surfaceBright()
            val surfaceContainerHigh = DarkPalette.surfaceContainerHigh()
            val surfaceContainerHighest = DarkPalette.surfaceContainerHighest()
            val surfaceContainerLow = DarkPalette.surfaceContainerLow()
            val surfaceContainerLowest = DarkPalette.surfaceContainerLowest()
            val surfaceDim = DarkPalette.surfaceDim()
            val surfaceContainer = DarkPalette.surfaceContainer()
            val colorScheme = androidx.compose.material3.g0_2(
                primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary,
                secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
                background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, primary, inverseSurface,
                inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim,
                surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                surfaceContainerLowest, surfaceDim
            )
            val extendedColors = ExtendedColors(
                getColorRes(composerImpl, 2131099726), getColorRes(composerImpl, 2131099712),
                getColorRes(composerImpl, 2131099717), DefaultThemeProvider.accentColor(composerImpl),
                getColorRes(composerImpl, 2131099750), getColorRes(composerImpl, 2131099751),
                getColorRes(composerImpl, 2131099752), getColorRes(composerImpl, 2131099748),
                getColorRes(composerImpl, 2131099749), getColorRes(composerImpl, 2131099707),
                getColorRes(composerImpl, 2131099714),
                StatusColors(
                    getColorRes(composerImpl, 2131099737), getColorRes(composerImpl, 2131099736),
                    getColorRes(composerImpl, 2131099741), getColorRes(composerImpl, 2131099738),
                    getColorRes(composerImpl, 2131099743), getColorRes(composerImpl, 2131099742),
                    getColorRes(composerImpl, 2131099735), getColorRes(composerImpl, 2131099744)
                )
            )
            val typography = DefaultThemeProvider.typography()
            theme = AppThemeSpec(DefaultThemeProvider.shapes, typography, colorScheme, extendedColors)
            composerImpl.t(false)
            composerImpl.t(false)
        } else {
            composerImpl.X(-612636625)
            composerImpl.X(539149504)
            val primary = getColorRes(composerImpl, 2131099733)
            val onPrimary = getColorRes(composerImpl, 2131099720)
            val primaryContainer = getColorRes(composerImpl, 2131099732)
            val onPrimaryContainer = getColorRes(composerImpl, 2131099719)
            val secondary = getColorRes(composerImpl, 2131099747)
            val onSecondary = getColorRes(composerImpl, 2131099722)
            val secondaryContainer = getColorRes(composerImpl, 2131099746)
            val onSecondaryContainer = getColorRes(composerImpl, 2131099721)
            val error = getColorRes(composerImpl, 2131099710)
            val onError = getColorRes(composerImpl, 2131099716)
            val errorContainer = getColorRes(composerImpl, 2131099709)
            val onErrorContainer = getColorRes(composerImpl, 2131099715)
            val surface = getColorRes(composerImpl, 2131099754)
            val surfaceVariant = getColorRes(composerImpl, 2131099755)
            val colorScheme = androidx.compose.material3.i0_2.f(
                primary, onPrimary, primaryContainer, onPrimaryContainer, secondary, onSecondary, secondaryContainer,
                onSecondaryContainer, getColorRes(composerImpl, 2131099706), surface,
                getColorRes(composerImpl, 2131099727), surfaceVariant, getColorRes(composerImpl, 2131099728), error,
                onError, errorContainer, onErrorContainer, getColorRes(composerImpl, 2131099729), -130523632
            )
            val extendedColors = ExtendedColors(
                getColorRes(composerImpl, 2131099726), getColorRes(composerImpl, 2131099712),
                getColorRes(composerImpl, 2131099717), DefaultThemeProvider.accentColor(composerImpl),
                getColorRes(composerImpl, 2131099750), getColorRes(composerImpl, 2131099751),
                getColorRes(composerImpl, 2131099752), getColorRes(composerImpl, 2131099748),
                getColorRes(composerImpl, 2131099749), getColorRes(composerImpl, 2131099707),
                getColorRes(composerImpl, 2131099714),
                StatusColors(
                    getColorRes(composerImpl, 2131099737), getColorRes(composerImpl, 2131099736),
                    getColorRes(composerImpl, 2131099741), getColorRes(composerImpl, 2131099738),
                    getColorRes(composerImpl, 2131099743), getColorRes(composerImpl, 2131099742),
                    getColorRes(composerImpl, 2131099735), getColorRes(composerImpl, 2131099744)
                )
            )
            val typography = DefaultThemeProvider.typography()
            theme = AppThemeSpec(DefaultThemeProvider.shapes, typography, colorScheme, extendedColors)
            composerImpl.t(false)
            composerImpl.t(false)
        }
        ThemeComposables.ProvideTheme(theme, content, composerImpl, (dirty shl 3) and 0x70)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        // On recomposition the scope calls this again with the same content and the original
        // changed flags.
        scope.d = RestartWithContent(changed, 1, content)
    }
}

/**
 * Returns null when price is null, whatever the label and suffix.
 */
fun buildPriceAnnotatedString(label: String?, price: Double?, suffix: String?): AnnotatedString? {
    if (price != null) {
        val builder = androidx.compose.ui.text.d_2()
        if (label != null) {
            builder.c(label)
            builder.c(" ")
        }
        // A "was" or "srp" label, in any case, strikes through only the price span. The label and
        // suffix stay plain.
        val struckThrough = (label ?: "").equals("was", ignoreCase = true) ||
            (label ?: "").equals("srp", ignoreCase = true)
        val fontWeight = androidx.compose.ui.text.font.v_2.j
        val lineThrough = androidx.compose.ui.text.style.i_2.d
        val decoration = if (struckThrough) lineThrough else null
        val styleIndex = builder.g(
            androidx.compose.ui.text.x_2(
                0L, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61435
            )
        )
        // The style is popped in finally, so the span is closed even if formatting throws. A null
        // format result adds an empty span.
        try {
            val formatted = PriceFormatter.format(price)
            builder.c(formatted ?: "")
        } finally {
            builder.e(styleIndex)
        }
        if (suffix != null) {
            builder.c(" ")
            builder.c(suffix)
        }
        return builder.i()
    }
    return null
}

/**
 * The linear converter is used when the flag forces it, or when ScaleConverters has no converter
 * for this font scale.
 */
fun createDensity(context: Context): ScaledDensity {
    val fontScale = context.resources.configuration.fontScale
    val converter: ScaleConverter
    if (FontScalingFlags.forceLinearScaling.value) {
        converter = LinearScaleConverter(fontScale)
    } else {
        converter = ScaleConverters.forFontScale(fontScale) ?: LinearScaleConverter(fontScale)
    }
    return ScaledDensity(context.resources.displayMetrics.density, fontScale, converter)
}

/**
 * Wraps only on API 26 and 27, never wraps a callback twice, and passes null through.
 */
fun wrapActionModeCallback(callback: ActionMode.Callback?, view: TextView?): ActionMode.Callback? {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 26 && sdkInt <= 27 && callback !is androidx.core.widget.v_2 && callback != null) {
        return androidx.core.widget.v_2(callback, view)
    }
    return callback
}

/**
 * A column with 12 vertical padding, a title inset 16 on the sides with 8 below it, and a lazy row
 * spaced 8 apart.
 */
fun TopBrandsSection(topBrands: List<*>, composer: androidx.compose.runtime.j_2, changed: Int) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(-1290905440)
    val navigator = composerImpl.m(AppCompositionLocals.navigator) as AppNavigator
    val modifierCompanion = androidx.compose.ui.m_2.a
    val verticalPadding = 12f
    val columnModifier: Modifier =
        androidx.compose.foundation.layout.k_2.t(modifierCompanion, 0.0f, verticalPadding, 0.0f, verticalPadding, 5)
    composerImpl.X(-483455358)
    val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.u.a(
        androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.m, composerImpl
    )
    composerImpl.X(-1323940314)
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.p()
    val nodeConstructor = androidx.compose.ui.node.g_2.b
    val materialized = androidx.compose.ui.layout.r_2.i(columnModifier)
    if (composerImpl.a !is androidx.compose.runtime.d_2) {
        androidx.compose.runtime.u.x()
    }
    composerImpl.a0()
    if (composerImpl.O) {
        composerImpl.o(nodeConstructor)
    } else {
        composerImpl.l0()
    }
    androidx.compose.runtime.u.H(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.g)
    androidx.compose.runtime.u.H(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
    // The composite key hash is written only for a new node or when the remembered value differs.
    if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
        ComposeOps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    ComposeOps.materializeContent(0, materialized, androidx.compose.runtime.A0_2(composerImpl), composerImpl, 2058660585)
    val title = getStringRes(composerImpl, 2132018029)
    val titleStyle = (composerImpl.m(X3_2.a) as V3_2).h
    val horizontalPadding = 16f
    val spacing = 8f
    G3_2.b(
        title, androidx.compose.foundation.layout.k_2.t(modifierCompanion, horizontalPadding, 0.0f, horizontalPadding, spacing, 2),
        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65532
    )
    val rowModifier: Modifier = androidx.compose.foundation.layout.o0_2.d(modifierCompanion, 1.0f)
    val arrangement = androidx.compose.foundation.layout.j_2.g(spacing)
    androidx.compose.foundation.lazy.a_2.c(
        rowModifier, null,
        androidx.compose.foundation.layout.k_2.c(horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10), false,
        arrangement, null, null, false, TopBrandsRowContent(1, topBrands, navigator), composerImpl, 24966, 234
    )
    val scope = androidx.compose.animation.core.F_2.q(composerImpl, false, true, false, false)
    if (scope != null) {
        scope.d = RestartWithContent(changed, 0, topBrands)
    }
}

/**
 * For example, packInts(1, -1) is 0x00000001FFFFFFFF. Without the mask on second, the result would
 * be -1.
 */
fun packInts(first: Int, second: Int): Long {
    return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
}

fun MelnolorButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    style: MelnolorButtonStyle?,
    widthPolicy: MelnolorButtonWidthPolicy?,
    content: Function2<androidx.compose.runtime.j_2, Int, Unit>,
    composer: androidx.compose.runtime.j_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(528765158)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.i(onClick)) 4 else 2) or changed else changed
    // Bits of defaults mark omitted arguments: 2 for modifier, 4 for enabled, 8 for style and 0x10
    // for widthPolicy.
    val modifierDefault = defaults and 2
    var buttonModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.g(modifier)) 32 else 16
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.h(enabled)) 256 else 128
    }
    var buttonStyle = style
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if ((defaults and 8) == 0 && composerImpl.g(style)) 2048 else 1024
    }
    val policyDefault = defaults and 0x10
    var buttonWidthPolicy = widthPolicy
    if (policyDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or if (composerImpl.g(widthPolicy)) 16384 else 8192
    }
    if ((0x70000 and changed) == 0) {
        dirty = dirty or if (composerImpl.i(content)) 131072 else 65536
    }
    var isEnabled = enabled
    // Skips only when every parameter is known unchanged and the composer allows skipping.
    if ((0x5b6db and dirty) == 74898 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        composerImpl.S()
        val modifierCompanion: Modifier = androidx.compose.ui.m_2.a
        // When the composer reports the stored defaults as still valid, the passed values are kept
        // as they are.
        if ((changed and 1) != 0 && !composerImpl.B()) {
            composerImpl.Q()
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if (modifierDefault != 0) {
                buttonModifier = modifierCompanion
            }
            if (enabledDefault != 0) {
                isEnabled = true
            }
            if ((defaults and 8) != 0) {
                // An omitted style becomes a filled BrandPrimary button, and an omitted width
                // policy becomes StandardWidth.
                buttonStyle = FilledMelnolorButtonStyle(MelnolorButtonColorVariant.BrandPrimary)
                dirty = dirty and 0x1c00.inv()
            }
            if (policyDefault != 0) {
                buttonWidthPolicy = MelnolorButtonWidthPolicy.StandardWidth
            }
        }
        composerImpl.u()
        val isFilled = buttonStyle is FilledMelnolorButtonStyle
        val filledStyle = if (isFilled) buttonStyle as FilledMelnolorButtonStyle else null
        val icon: Int? = filledStyle?.icon
        val layoutFlags = dirty shr 9
        composerImpl.X(497522399)
        val contentColor: Long
        // Any style other than filled, tonal or outlined throws, and so does any colour variant
        // other than the two handled.
        if (!isFilled && buttonStyle !is TonalMelnolorButtonStyle) {
            if (buttonStyle !is OutlinedMelnolorButtonStyle) {
                throw androidx.compose.ui.layout.M_2.q(266978435, composerImpl, false)
            }
            composerImpl.X(-313227478)
            if (isEnabled) {
                composerImpl.X(-313209653)
                // Outlined buttons swap the filled colours. Their content uses the colour a filled
                // button uses for its container, and the reverse.
                when (buttonStyle.variant) {
                    MelnolorButtonColorVariant.BrandPrimary -> {
                        composerImpl.X(266994707)
                        contentColor = ThemeComposables.extendedColors(composerImpl).brandPrimary
                        composerImpl.t(false)
                    }
                    MelnolorButtonColorVariant.MaterialSecondary -> {
                        composerImpl.X(266997712)
                        contentColor = (composerImpl.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).f
                        composerImpl.t(false)
                    }
                    else -> throw androidx.compose.ui.layout.M_2.q(266991429, composerImpl, false)
                }
                composerImpl.t(false)
            } else {
                composerImpl.X(-312971077)
                contentColor = ThemeComposables.extendedColors(composerImpl).disabled
                composerImpl.t(false)
            }
            composerImpl.t(false)
        } else {
            composerImpl.X(-313571113)
            if (isEnabled) {
                composerImpl.X(-313552885)
                when (buttonStyle!!.variant) {
                    MelnolorButtonColorVariant.BrandPrimary -> {
                        composerImpl.X(266983637)
                        contentColor = ThemeComposables.extendedColors(composerImpl).onBrandPrimary
                        composerImpl.t(false)
                    }
                    MelnolorButtonColorVariant.MaterialSecondary -> {
                        composerImpl.X(266986702)
                        contentColor = (composerImpl.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).p
                        composerImpl.t(false)
                    }
                    else -> throw androidx.compose.ui.layout.M_2.q(266980357, composerImpl, false)
                }
                composerImpl.t(false)
            } else {
                composerImpl.X(-313314712)
                // A disabled filled or tonal button uses the g0_2.p colour for content and the
                // disabled extended colour for its container.
                contentColor = (composerImpl.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).p
                composerImpl.t(false)
            }
            composerImpl.t(false)
        }
        composerImpl.t(false)
        composerImpl.X(529424608)
        val containerColor: Long
        if (!isFilled && buttonStyle !is TonalMelnolorButtonStyle) {
            if (buttonStyle !is OutlinedMelnolorButtonStyle) {
                throw androidx.compose.ui.layout.M_2.q(-94930494, composerImpl, false)
            }
            composerImpl.X(1352510104)
            if (isEnabled) {
                composerImpl.X(1352528332)
                when (buttonStyle.variant) {
                    MelnolorButtonColorVariant.BrandPrimary -> {
                        composerImpl.X(-94913804)
                        containerColor = ThemeComposables.extendedColors(composerImpl).onBrandPrimary
                        composerImpl.t(false)
                    }
                    MelnolorButtonColorVariant.MaterialSecondary -> {
                        composerImpl.X(-94910739)
                        containerColor = (composerImpl.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).p
                        composerImpl.t(false)
                    }
                    else -> throw androidx.compose.ui.layout.M_2.q(-94917084, composerImpl, false)
                }
                composerImpl.t(false)
            } else {
                composerImpl.X(1352766505)
                containerColor = (composerImpl.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).p
                composerImpl.t(false)
            }
            composerImpl.t(false)
        } else {
            composerImpl.X(1352154379)
            if (isEnabled) {
                composerImpl.X(1352172204)
                when (buttonStyle!!.variant) {
                    MelnolorButtonColorVariant.BrandPrimary -> {
                        composerImpl.X(-94925294)
                        containerColor = ThemeComposables.extendedColors(composerImpl).brandPrimary
                        composerImpl.t(false)
                    }
                    MelnolorButtonColorVariant.MaterialSecondary -> {
                        composerImpl.X(-94922289)
                        containerColor = (composerImpl.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).f
                        composerImpl.t(false)
                    }
                    else -> throw androidx.compose.ui.layout.M_2.q(-94928572, composerImpl, false)
                }
                composerImpl.t(false)
            } else {
                composerImpl.X(1352410780)
                containerColor = ThemeComposables.extendedColors(composerImpl).disabled
                composerImpl.t(false)
            }
            composerImpl.t(false)
        }
        composerImpl.t(false)
        val sizedModifier: Modifier = androidx.compose.foundation.layout.o0_2.h(modifierCompanion.fsUnmask(), 48f)
        // 24 is half of the 48 passed to o0_2.h.
        val cornerRadius = 24f
        val clippedModifier: Modifier = androidx.compose.ui.draw.f_2.a(sizedModifier, RoundedShapes.of(cornerRadius))
        val rectangleShape = androidx.compose.ui.graphics.C_2.a
        val backgroundModifier: Modifier = androidx.compose.foundation.i_2.e(clippedModifier, containerColor, rectangleShape)
        // buttonModifier is null only when a null modifier was passed without its default bit, and
        // then this throws NullPointerException.
        MelnolorButtonLayout(
            buttonModifier!!.then(
                ClickableKt.b(
                    backgroundModifier.then(
                        if (buttonStyle is OutlinedMelnolorButtonStyle) {
                            androidx.compose.foundation.i_2.f(
                                androidx.compose.foundation.i_2.e(modifierCompanion, containerColor, rectangleShape),
                                1f, contentColor, RoundedShapes.of(cornerRadius)
                            )
                        } else {
                            backgroundModifier
                        }
                    ),
                    isEnabled, Role(0), onClick, 2
                )
            ),
            buttonWidthPolicy,
            androidx.compose.runtime.internal.g_2.b(
                composerImpl, -1348858107, true, MelnolorButtonContent(contentColor, content, icon, containerColor)
            ),
            composerImpl,
            (layoutFlags and 0x70) or 0x180
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        // The restart captures the resolved values, so a later restart does not apply the defaults
        // again.
        scope.d = MelnolorButtonRestart(
            onClick, buttonModifier, isEnabled, buttonStyle, buttonWidthPolicy, content, changed, defaults
        )
    }
}

fun LayeredIcon(
    iconRes: Int,
    iconColor: Long,
    backgroundColor: Long,
    composer: androidx.compose.runtime.j_2,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(331682257)
    // Each parameter has its own bit group in changed: 0xe for iconRes, 0x70 for iconColor and
    // 0x380 for backgroundColor.
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.e(iconRes)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.f(iconColor)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.f(backgroundColor)) 256 else 128
    }
    if ((dirty and 0x2db) == 146 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        val modifierCompanion = androidx.compose.ui.m_2.a
        val boxModifier: Modifier = androidx.compose.foundation.layout.o0_2.c(modifierCompanion, 1.0f)
        val center = androidx.compose.ui.b_2.e
        composerImpl.X(733328855)
        val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.o_2.c(center, false, composerImpl)
        composerImpl.X(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val nodeConstructor = androidx.compose.ui.node.g_2.b
        val materialized = androidx.compose.ui.layout.r_2.i(boxModifier)
        if (composerImpl.a !is androidx.compose.runtime.d_2) {
            androidx.compose.runtime.u.x()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.u.H(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.g)
        androidx.compose.runtime.u.H(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            ComposeOps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeOps.materializeContent(0, materialized, androidx.compose.runtime.A0_2(composerImpl), composerImpl, 2058660585)
        val backgroundPainter = androidx.work.impl.model.f_2.O(composerImpl, 2131230855)
        val backgroundModifier: Modifier = androidx.compose.foundation.layout.k_2.p(
            androidx.compose.foundation.layout.o0_2.c(modifierCompanion, 1.0f), 2.5f
        )
        val sdkInt = Build.VERSION.SDK_INT
        val blendFilters = androidx.compose.ui.graphics.n_2.a
        val backgroundFilter: ColorFilter
        // From API 29 the tint comes from blendFilters. Earlier it is built as a
        // PorterDuffColorFilter from the ARGB value and the mode for 5.
        if (sdkInt >= 29) {
            backgroundFilter = blendFilters.a(backgroundColor, 5)
        } else {
            val argb = androidx.compose.ui.graphics.C_2.x(backgroundColor)
            val mode: PorterDuff.Mode = androidx.compose.ui.graphics.C_2.z(5)
            backgroundFilter = PorterDuffColorFilter(argb, mode)
        }
        androidx.compose.foundation.i_2.c(
            backgroundPainter, null, backgroundModifier, null, null, 0.0f,
            androidx.compose.ui.graphics.l_2(backgroundColor, 5, backgroundFilter), composerImpl, 440, 56
        )
        val iconPainter = androidx.work.impl.model.f_2.O(composerImpl, iconRes)
        val iconFilter: ColorFilter
        if (sdkInt >= 29) {
            iconFilter = blendFilters.a(iconColor, 5)
        } else {
            val argb = androidx.compose.ui.graphics.C_2.x(iconColor)
            val mode: PorterDuff.Mode = androidx.compose.ui.graphics.C_2.z(5)
            iconFilter = PorterDuffColorFilter(argb, mode)
        }
        val iconTint = androidx.compose.ui.graphics.l_2(iconColor, 5, iconFilter)
        // The icon is drawn over the background and inset 2 from the start edge.
        androidx.compose.foundation.i_2.c(
            iconPainter, null, androidx.compose.foundation.layout.k_2.t(modifierCompanion, 2f, 0.0f, 0.0f, 0.0f, 14),
            null, null, 0.0f, iconTint, composerImpl, 440, 56
        )
        ComposeOps.endNodeGroups(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = LayeredIconRestart(iconRes, changed, iconColor, backgroundColor)
    }
}

fun MelnolorButtonLayout(
    modifier: Modifier,
    policy: MelnolorButtonWidthPolicy?,
    content: androidx.compose.runtime.internal.a_2,
    composer: androidx.compose.runtime.j_2,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(-1876929357)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.g(policy)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.i(content)) 256 else 128
    }
    if ((dirty and 0x2db) == 146 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        composerImpl.X(-1721489068)
        // The measure policy is rebuilt only when the policy's bits show a change or nothing is
        // remembered yet.
        val policyChanged = (dirty and 0x70) == 32
        var remembered = composerImpl.L()
        if (policyChanged || remembered === androidx.compose.runtime.i_2.a) {
            remembered = MelnolorButtonMeasurePolicy(policy)
            composerImpl.i0(remembered)
        }
        val measurePolicy = remembered as MeasurePolicy
        composerImpl.t(false)
        composerImpl.X(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val nodeConstructor = androidx.compose.ui.node.g_2.b
        val materialized = androidx.compose.ui.layout.r_2.i(modifier)
        val layoutFlags = (((((dirty shl 3) and 0x70) or ((dirty shr 6) and 0xe)) shl 9) and 0x1c00) or 6
        if (composerImpl.a !is androidx.compose.runtime.d_2) {
            androidx.compose.runtime.u.x()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.u.H(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.g)
        androidx.compose.runtime.u.H(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            ComposeOps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeOps.materializeContent(0, materialized, androidx.compose.runtime.A0_2(composerImpl), composerImpl, 2058660585)
        content.invoke(composerImpl, (layoutFlags shr 9) and 0xe)
        composerImpl.t(false)
        composerImpl.t(true)
        composerImpl.t(false)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = RestartLambda(modifier, policy, content, changed, 3)
    }
}

fun ProductItemsRow(
    items: List<*>,
    onProductClicked: Function2<*, *, *>?,
    onSecondaryAction: Function2<*, *, *>?,
    modifier: Modifier?,
    composer: androidx.compose.runtime.j_2,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(-1084289665)
    val modifierCompanion = androidx.compose.ui.m_2.a
    HomeComposables.ItemGrid(
        items, modifierCompanion,
        androidx.compose.runtime.internal.g_2.b(
            composerImpl, 184345088, true, ProductRowItemContent(onSecondaryAction, onProductClicked)
        ),
        composerImpl, ((changed shr 6) and 0x70) or 0x188
    )
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = MultiRestartLambda(items, onProductClicked, onSecondaryAction, modifierCompanion, changed, 8)
    }
}

fun BorderedTextButton(
    text: String,
    onClick: (() -> Unit)?,
    modifier: Modifier?,
    textStyle: androidx.compose.ui.text.E_2?,
    composer: androidx.compose.runtime.j_2,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(-53308195)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(text)) 4 else 2) or changed else changed
    dirty = (if ((changed and 0x70) == 0) dirty or (if (composerImpl.i(onClick)) 32 else 16) else dirty) or 0x180
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composerImpl.g(textStyle)) 2048 else 1024
    }
    // On the skip path the passed modifier is kept, so the restart sees the same value.
    val buttonModifier: Modifier?
    if ((dirty and 0x16db) == 1170 && composerImpl.C()) {
        composerImpl.Q()
        buttonModifier = modifier
    } else {
        composerImpl.S()
        if ((changed and 1) != 0 && !composerImpl.B()) {
            composerImpl.Q()
            buttonModifier = modifier
        } else {
            buttonModifier = androidx.compose.ui.m_2.a
        }
        composerImpl.u()
        i3_2.d(
            onClick, buttonModifier, false, RoundedShapes.DEFAULT, 0L, 0L, 0.0f, 0.0f,
            androidx.compose.foundation.i_2.a(
                1f, (composerImpl.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).q
            ),
            null,
            androidx.compose.runtime.internal.g_2.b(composerImpl, 183187122, true, BorderedButtonText(2, text, textStyle)),
            composerImpl, (dirty shr 3) and 0x7e, 756
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = RestartWithArgs(text, onClick, buttonModifier, textStyle, changed, 1)
    }
}

fun offsetOf(x: Float, y: Float): Long {
    // The x bits fill the high 32 bits. The y bits are masked so that a negative raw value cannot
    // sign-extend over x.
    val xBits = x.toRawBits().toLong()
    return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
}

fun ProductGrid(
    items: List<*>,
    onProductClicked: Function2<*, *, *>,
    onSecondaryAction: Function2<*, *, *>?,
    modifier: Modifier?,
    options: ProductListOptions?,
    composer: androidx.compose.runtime.j_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(1899793496)
    // When bit 8 of defaults is set, the passed modifier is replaced by the Modifier companion.
    val gridModifier = if ((defaults and 8) != 0) androidx.compose.ui.m_2.a else modifier
    HomeComposables.ItemGrid(
        items, gridModifier,
        androidx.compose.runtime.internal.g_2.b(
            composerImpl, -1126539047, true, ProductGridItemContent(onSecondaryAction, onProductClicked, options)
        ),
        composerImpl, ((changed shr 6) and 0x70) or 0x188
    )
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = ProductGridRestart(items, onProductClicked, onSecondaryAction, gridModifier, options, changed, defaults)
    }
}

fun ChildDepartmentsList(
    menu: RestSecondLevelDepartmentMenu?,
    analyticEventRepository: AnalyticEventRepository,
    onParentCategoryClick: ParentCategoryClickHandler?,
    onLeafNodeClick: LeafNodeClickHandler?,
    composer: androidx.compose.runtime.j_2,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(-1544454387)
    // The list state starts at the first item.
    val listState = androidx.compose.foundation.lazy.x_2.a(0, composerImpl, 3)
    composerImpl.X(773894976)
    composerImpl.X(-492369756)
    val remembered = composerImpl.L()
    // The coroutine scope is created once and reused for the life of this composition. Handlers
    // launched from the list therefore share it.
    val scopeHolder = if (remembered === androidx.compose.runtime.i_2.a) {
        ComposeOps.rememberScopeHolder(androidx.compose.runtime.J_2.h(EmptyCoroutineContext, composerImpl), composerImpl)
    } else {
        remembered
    }
    composerImpl.t(false)
    val coroutineScope: CoroutineScope = (scopeHolder as androidx.compose.runtime.z_2).a
    composerImpl.t(false)
    androidx.compose.foundation.lazy.a_2.a(
        androidx.compose.foundation.layout.o0_2.c(
            androidx.compose.foundation.i_2.e(
                androidx.compose.ui.m_2.a,
                (composerImpl.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).p,
                androidx.compose.ui.graphics.C_2.a
            ),
            1.0f
        ),
        listState, null, false, null, null, null, false,
        ChildDepartmentsListContent(menu, analyticEventRepository, onParentCategoryClick, coroutineScope, listState, onLeafNodeClick),
        composerImpl, 0, 252
    )
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = RestartWithArgs(menu, analyticEventRepository, onParentCategoryClick, onLeafNodeClick, changed, 0)
    }
}

/**
 * Throws ClassCastException for any other WatchlistManager and NullPointerException for null. The
 * same applies in refreshWatchlist.
 */
suspend fun addProductToList(manager: WatchlistManager?, product: RefactorProduct?): Any? {
    return (manager as WatchlistManagerImpl).add(product, false)
}

/**
 * The order of the branches decides the storage type. Bundle is tested before Parcelable, String
 * arrays before CharSequence arrays, and arrays before Serializable, because each earlier type is
 * also a case of a later one.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    // Presizes the Bundle to the pair count. Duplicate keys keep the last value.
    val bundle = Bundle(pairs.size)
    for ((key, value) in pairs) {
        when (value) {
            // A null value is stored as a null String under the key, so reading it back as any
            // type yields null or the default.
            null -> bundle.putString(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is Array<*> -> {
                // The branch is chosen by the array's declared component type, not by its
                // elements. An Array<Any?> holding only Strings falls through to the Serializable
                // check.
                val componentType = value.javaClass.componentType!!
                @Suppress("UNCHECKED_CAST")
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) ->
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    String::class.java.isAssignableFrom(componentType) ->
                        bundle.putStringArray(key, value as Array<String>)
                    CharSequence::class.java.isAssignableFrom(componentType) ->
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    // Arrays of Serializable components are stored whole as one Serializable
                    // value, not element by element.
                    Serializable::class.java.isAssignableFrom(componentType) ->
                        bundle.putSerializable(key, value as Serializable)
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                    }
                }
            }
            is Serializable -> bundle.putSerializable(key, value)
            is IBinder -> bundle.putBinder(key, value)
            is Size -> androidx.core.os.a_2.a(bundle, key, value)
            is SizeF -> androidx.core.os.a_2.b(bundle, key, value)
            else -> {
                val valueType = value.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
            }
        }
    }
    return bundle
}

/**
 * Valid indexes run from 0 to size - 1. For size 3, index 3 throws.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(androidx.compose.animation.core.F_2.t(index, size, "index: ", ", size: "))
    }
}

fun throwIfNull(value: Any?, message: String?) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * Unlike checkElementIndex, index == size is allowed, which is the insertion point after the last
 * element.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(androidx.compose.animation.core.F_2.t(index, size, "index: ", ", size: "))
    }
}

/**
 * Bounds are checked before order. (-1, 5, 3) throws IndexOutOfBoundsException, while (2, 1, 3)
 * throws IllegalArgumentException.
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException(
            androidx.compose.animation.core.F_2.D(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: ")
                .append(size).toString()
        )
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException(
            androidx.compose.animation.core.F_2.t(fromIndex, toIndex, "fromIndex: ", " > toIndex: ")
        )
    }
}

/**
 * Reads the context from the composition local. Below API 23 it falls back to Resources.getColor,
 * which ignores the theme.
 */
fun getColorRes(composer: androidx.compose.runtime.j_2, resId: Int): Long {
    val localContext: Y0_2 = androidx.compose.ui.platform.O_2.b
    val context = (composer as androidx.compose.runtime.n_2).m(localContext) as Context
    return if (Build.VERSION.SDK_INT >= 23) {
        ColorResolver.INSTANCE.resolve(context, resId)
    } else {
        androidx.compose.ui.graphics.C_2.c(context.resources.getColor(resId))
    }
}

/**
 * Builds the merged headers with every kept cached header first, then the added network ones. For
 * example, cached "Warning: 110 stale" is dropped, cached "Content-Type" is kept, and a network
 * "Content-Type" is never added, so content headers always come from the cached side.
 */
fun mergeHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
    val builder = okhttp3.y_2()
    val cachedSize = cachedHeaders.size
    for (index in 0 until cachedSize) {
        val name = cachedHeaders.c(index)
        val value = cachedHeaders.i(index)
        // Drop 1xx warnings; keep content headers, hop-by-hop headers and headers the network response lacks
        if ((!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1")) &&
            ("Content-Length".equals(name, ignoreCase = true) ||
                "Content-Encoding".equals(name, ignoreCase = true) ||
                "Content-Type".equals(name, ignoreCase = true) ||
                !isHopByHopHeader(name) ||
                networkHeaders[name] == null)
        ) {
            builder.d(name, value)
        }
    }
    val networkSize = networkHeaders.size
    for (index in 0 until networkSize) {
        val name = networkHeaders.c(index)
        // A network header is added only when it is not one of the three content headers and
        // isHopByHopHeader returns true for it. A name the cached loop already kept can therefore
        // appear twice.
        if (!"Content-Length".equals(name, ignoreCase = true) &&
            !"Content-Encoding".equals(name, ignoreCase = true) &&
            !"Content-Type".equals(name, ignoreCase = true) &&
            isHopByHopHeader(name)
        ) {
            builder.d(name, networkHeaders.i(index))
        }
    }
    return builder.e()
}

fun <T> databaseBuilder(context: Context, klass: Class<T>, name: String) =
    run {
        // Whitespace-only names are rejected as well as empty ones.
        require(!name.isBlank()) {
            "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
        }
        androidx.room.n_2(context, klass, name)
    }

/**
 * Empties dir but leaves dir itself. A missing directory is treated as already empty.
 */
fun deleteContentsRecursively(dir: okio.A_2, fileSystem: okio.n_2) {
    val children = try {
        fileSystem.h(dir)
    } catch (e: FileNotFoundException) {
        return
    }
    var exception: IOException? = null
    for (child in children) {
        try {
            // Children that are directories are emptied before being deleted.
            if (fileSystem.j(child).c) {
                deleteContentsRecursively(child, fileSystem)
            }
            fileSystem.e(child)
        } catch (e: IOException) {
            if (exception == null) {
                exception = e
            }
        }
    }
    if (exception != null) {
        throw exception
    }
}

fun isSame(oldIndex: Int, newIndex: Int): Boolean {
    return oldIndex == newIndex
}

/**
 * Text may use unlimited width when the constraints have no bounded width, or when softWrap is off
 * and f_2.v(overflow, 2) is false.
 */
fun constrainSize(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
    val maxWidth = if (!softWrap && !androidx.work.impl.model.f_2.v(overflow, 2) ||
        !PackedConstraints.hasBoundedWidth(constraints)
    ) {
        Int.MAX_VALUE
    } else {
        PackedConstraints.maxWidth(constraints)
    }
    // With equal min and max width the width is fixed. Otherwise the intrinsic width is clamped.
    // For example, intrinsic 120.4 with min 0 and max 100 gives 100.
    val width = if (PackedConstraints.minWidth(constraints) != maxWidth) {
        androidx.compose.foundation.text.e.l(maxIntrinsicWidth).coerceIn(PackedConstraints.minWidth(constraints), maxWidth)
    } else {
        maxWidth
    }
    return androidx.work.impl.model.f_2.c(width, PackedConstraints.maxHeight(constraints), 5)
}

/**
 * For example, width 10000 keeps height at most 65534, and width 300000 is capped to 262142 with
 * height at most 8190.
 */
fun fitConstraints(width: Int, height: Int): Long {
    val cappedWidth = Math.min(width, 262142)
    // The wider the width, the fewer bits remain to encode the height
    return ConstraintsFactory.create(
        cappedWidth,
        if (cappedWidth < 8191) {
            Math.min(height, 262142)
        } else if (cappedWidth < 32767) {
            Math.min(height, 65534)
        } else if (cappedWidth < 65535) {
            Math.min(height, 32766)
        } else {
            Math.min(height, 8190)
        }
    )
}

/**
 * Halves each packed int with integer division, which truncates toward zero. A size of 101 by 51
 * gives 50 by 25.
 */
fun centerOf(size: Long): Long {
    return SharedUtils.packOffset((size shr 32).toInt() / 2, (size and 0xffffffffL).toInt() / 2)
}
