/*
 * Helpers for Android text views, OkHttp header merging, menu-driven navigation, Compose packed
 * geometry and constraints, Bundle building, index checks and okio directory cleanup. Several
 * functions share one Long layout, with the first value in the high 32 bits and the second in the
 * low 32 bits: offsetOf, packInts, toPackedSize, centerOf and lerpOffset all read or build it.
 * mergeHeaders depends on isHopByHopHeader, and navigateToMenuItem depends on hasDestinationWithId
 * to decide its result. logcatLoggingEnabled keeps its answer in the top-level
 * performanceLogcatEnabled, so that value is shared by every caller in the process.
 */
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

// Library internals (OkHttp, okio, Room, androidx.core TextViewCompat, Compose runtime/ui, Kotlin
// stdlib checks, Navigation NavigationUI, perf logging) moved out of MelnolorAppUtils.kt. Nothing in
// the app calls them; the file is kept out of the build (README, reason b).
var performanceLogcatEnabled: Boolean? = null

/**
 * Builds text measuring parameters that match how the view lays out its text. From API 28 the view
 * goes straight to androidx.core.widget.t.c and the result is wrapped. Below that the parameters
 * are rebuilt by hand from a new TextPaint copied from the view's paint, so the returned params do
 * not share the view's own paint object.
 */
fun buildTextParams(view: TextView): TextMeasureParams {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 28) {
        return TextMeasureParams(androidx.core.widget.t.c(view))
    }
    val builder = TextMeasureParamsBuilder(TextPaint(view.paint))
    // Break strategy and hyphenation frequency are only copied from API 23; on older levels the
    // builder keeps its defaults for both.
    if (sdkInt >= 23) {
        builder.setBreakStrategy(androidx.core.widget.r_2.a(view))
        builder.setHyphenationFrequency(androidx.core.widget.r_2.d(view))
    }
    val heuristic: TextDirectionHeuristic
    // Password fields always measure left-to-right, whatever the locale or the view's direction
    // settings.
    if (view.transformationMethod is PasswordTransformationMethod) {
        heuristic = TextDirectionHeuristics.LTR
    } else if (sdkInt >= 28 && (view.inputType and 0xf) == 3) {
        // Phone input follows the direction of the locale's digits
        val directionality = Character.getDirectionality(
            androidx.core.widget.t.b(androidx.core.widget.s.a(view.textLocale))[0].codePointAt(0)
        )
        // Only the two right-to-left directionality classes give RTL; any other class of the
        // locale's first digit, such as European numbers, gives LTR.
        heuristic = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
            directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
        ) {
            TextDirectionHeuristics.LTR
        } else {
            TextDirectionHeuristics.RTL
        }
    } else {
        // 1 is View.LAYOUT_DIRECTION_RTL; it only matters for the fallback branch of the when
        // below.
        val isRtl = view.layoutDirection == 1
        // Values 2 to 7 are View.TEXT_DIRECTION_ANY_RTL, LTR, RTL, LOCALE, FIRST_STRONG_LTR and
        // FIRST_STRONG_RTL. Any other value, such as 0 (inherit) or 1 (first strong), falls back
        // to first-strong resolution, defaulting to the view's layout direction.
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
    // The heuristic is set last, after break strategy and hyphenation, and build() then snapshots
    // all of them.
    builder.setTextDirection(heuristic)
    return builder.build()
}

/**
 * Reads the firebase_performance_logcat_enabled flag from the application's manifest meta-data,
 * defaulting to false when the key is absent. Only a successful read is stored in
 * performanceLogcatEnabled, so later calls skip the package manager. A failed read returns false
 * without being stored, so the next call tries again.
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
 * Returns true only when name matches none of the eight listed names, compared ignoring case. A
 * null name equals none of them, so it gives true. For example, "keep-alive" gives false and
 * "Cache-Control" gives true.
 */
fun isHopByHopHeader(name: String?): Boolean {
    return !"Connection".equals(name, ignoreCase = true) && !"Keep-Alive".equals(name, ignoreCase = true) &&
        !"Proxy-Authenticate".equals(name, ignoreCase = true) && !"Proxy-Authorization".equals(name, ignoreCase = true) &&
        !"TE".equals(name, ignoreCase = true) && !"Trailers".equals(name, ignoreCase = true) &&
        !"Transfer-Encoding".equals(name, ignoreCase = true) && !"Upgrade".equals(name, ignoreCase = true)
}

/**
 * Both halves must be neither infinite nor NaN. For example, offsetOf(1f, Float.NaN) gives false
 * even though x is finite.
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

/**
 * Compares the whole packed Long with PackedOffset.UNSPECIFIED, so only that exact bit pattern
 * counts as unspecified.
 */
fun isSpecified(offset: Long): Boolean {
    return offset != PackedOffset.UNSPECIFIED
}

fun isUnspecified(offset: Long): Boolean {
    return offset == PackedOffset.UNSPECIFIED
}

/**
 * Interpolates x and y separately and repacks them. For example, start (0, 10), stop (10, 20) and
 * fraction 0.5 give (5, 15).
 */
fun lerpOffset(start: Long, stop: Long, fraction: Float): Long {
    return offsetOf(
        SharedUtils.lerp(PackedOffset.getX(start), PackedOffset.getX(stop), fraction),
        SharedUtils.lerp(PackedOffset.getY(start), PackedOffset.getY(stop), fraction)
    )
}

/**
 * Walks each element of the sequence that androidx.navigation.x_2.c returns for this receiver, and
 * stops at the first whose h equals destinationId. An empty sequence gives false.
 */
fun androidx.navigation.z_2.hasDestinationWithId(destinationId: Int): Boolean {
    for (destination in androidx.navigation.x_2.c(this)) {
        if (destination.h == destinationId) {
            return true
        }
    }
    return false
}

fun modifierLocalMapOf(entry: Pair<*, *>): androidx.compose.ui.modifier.i_2 {
    // entry.first is cast to the key type, so any other key type throws ClassCastException before
    // the map is built.
    val first = entry.first as androidx.compose.ui.modifier.h_2<*>
    val map = androidx.compose.ui.modifier.i_2(first)
    val key = entry.first as androidx.compose.ui.modifier.h_2<*>
    val value = entry.second
    check(key === first)
    // The single value is written into the map's holder for that key, and the one-entry map is
    // returned.
    map.e.value = value
    return map
}

/**
 * Navigates to item.itemId and reports whether the current destination afterwards matches that id
 * by hasDestinationWithId. An IllegalArgumentException from navigation is logged through FS.log_i
 * and gives false instead of propagating.
 */
fun navigateToMenuItem(item: MenuItem, navController: androidx.navigation.G_2): Boolean {
    // Both the current destination and its b must be non-null; otherwise !! throws
    // NullPointerException before any navigation is attempted.
    val currentDestination = navController.h()!!
    val parent = currentDestination.b!!
    val itemId = item.itemId
    val enterAnim: Int
    val exitAnim: Int
    val popEnterAnim: Int
    val popExitAnim: Int
    // Picks one of two fixed sets of four animation resources, depending on whether
    // parent.r(itemId, true) is an a_2.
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
    // When neither bit of 0x30000 is set in item.order, the pop target is the h of what B_2.c
    // returns for navController.j(), and its state is saved. Otherwise popUpToId is -1 and no
    // state is saved.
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
        // Both conditions are needed: a null destination after navigation also counts as not
        // handled.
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
 * Any method other than exactly "GET" or "HEAD" counts. The comparison is case-sensitive, so "get"
 * returns true.
 */
fun isMethodWithBody(method: String): Boolean {
    return method != "GET" && method != "HEAD"
}

/**
 * Saturates instead of wrapping. For example, 3_000_000_000L gives Int.MAX_VALUE, -3_000_000_000L
 * gives Int.MIN_VALUE, and -5L stays -5.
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

fun setTopPaddingCompat(view: TextView, topPadding: Int) {
    // A negative padding throws IllegalArgumentException from checkNonNegative before the view is
    // touched.
    SharedUtils.checkNonNegative(topPadding)
    if (Build.VERSION.SDK_INT >= 28) {
        androidx.core.widget.t.d(view, topPadding)
        return
    }
    val fontMetrics: Paint.FontMetricsInt = view.paint.fontMetricsInt
    // The reference line is the font's top when font padding is included, and its ascent
    // otherwise. Both values are negative offsets above the baseline.
    val fontMetricsTop = if (view.includeFontPadding) fontMetrics.top else fontMetrics.ascent
    // Padding is changed only when the wanted distance exceeds the font's own. For example, a top
    // of -20 and a wanted 30 give a padding of 10, while a wanted 15 leaves the padding unchanged.
    if (topPadding > Math.abs(fontMetricsTop)) {
        view.setPadding(view.paddingLeft, topPadding + fontMetricsTop, view.paddingRight, view.paddingBottom)
    }
}

/**
 * Each int parameter owns one bit in operations.g, so pushing the same parameter twice throws
 * IllegalStateException. Kotlin's shl uses only the low five bits of the shift, so parameter must
 * be below 32 for each parameter to get a distinct bit.
 */
fun pushIntArgument(operations: androidx.compose.runtime.changelist.C_2, parameter: Int, value: Int) {
    val mask = 1 shl parameter
    val pushed = operations.g
    if ((pushed and mask) != 0) {
        throw IllegalStateException("Already pushed argument " + operations.h().c(parameter))
    }
    operations.g = mask or pushed
    // The slot is counted back from operations.d by operations.h().a and then forward by
    // parameter, so each parameter lands in its own cell of c.
    operations.c[operations.d - operations.h().a + parameter] = value
}

fun setBottomPaddingCompat(view: TextView, bottomPadding: Int) {
    SharedUtils.checkNonNegative(bottomPadding)
    val fontMetrics: Paint.FontMetricsInt = view.paint.fontMetricsInt
    val fontMetricsBottom = if (view.includeFontPadding) fontMetrics.bottom else fontMetrics.descent
    // Bottom and descent are positive offsets below the baseline. For example, a bottom of 5 and a
    // wanted 12 give a bottom padding of 7, while a wanted 4 leaves the padding unchanged.
    if (bottomPadding > Math.abs(fontMetricsBottom)) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding - fontMetricsBottom)
    }
}

fun setLineHeightCompat(view: TextView, lineHeight: Int) {
    SharedUtils.checkNonNegative(lineHeight)
    val fontHeight = view.paint.getFontMetricsInt(null)
    // Adds the difference as extra line spacing with a multiplier of 1. For example, a font height
    // of 20 and a wanted 28 add 8, and a wanted 16 adds -4.
    if (lineHeight != fontHeight) {
        view.setLineSpacing((lineHeight - fontHeight).toFloat(), 1.0f)
    }
}

/**
 * Same scheme as pushIntArgument, but for object arguments: the bit is kept in operations.h and
 * the value goes into array e, offset from f.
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

/**
 * Below API 23 only the overload that also takes a Context is available.
 */
fun setTextAppearanceCompat(view: TextView, resId: Int) {
    if (Build.VERSION.SDK_INT >= 23) {
        view.setTextAppearance(resId)
    } else {
        view.setTextAppearance(view.context, resId)
    }
}

/**
 * Splits the Long into its high and low 32 bits and repacks them with packSize. For example,
 * 0x0000000A00000014 gives packSize(10, 20).
 */
fun toPackedSize(value: Long): Long {
    return SharedUtils.packSize((value shr 32).toInt(), (value and 0xffffffffL).toInt())
}

fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
    // Unwraps only callbacks that wrapActionModeCallback could have produced, on API 26 and above.
    // Anything else, including null, is returned unchanged.
    return if (callback is androidx.core.widget.v_2 && Build.VERSION.SDK_INT >= 26) callback.a() else callback
}

fun createDensity(context: Context): ScaledDensity {
    val fontScale = context.resources.configuration.fontScale
    val converter: ScaleConverter
    // When FontScalingFlags forces linear scaling, the lookup table is skipped. Otherwise a font
    // scale with no table entry also falls back to LinearScaleConverter.
    if (FontScalingFlags.forceLinearScaling.value) {
        converter = LinearScaleConverter(fontScale)
    } else {
        converter = ScaleConverters.forFontScale(fontScale) ?: LinearScaleConverter(fontScale)
    }
    return ScaledDensity(context.resources.displayMetrics.density, fontScale, converter)
}

fun wrapActionModeCallback(callback: ActionMode.Callback?, view: TextView?): ActionMode.Callback? {
    val sdkInt = Build.VERSION.SDK_INT
    // Wraps only on API 26 and 27, only non-null callbacks, and never a callback that is already
    // wrapped. Calling it again on its own result therefore adds no second layer.
    if (sdkInt >= 26 && sdkInt <= 27 && callback !is androidx.core.widget.v_2 && callback != null) {
        return androidx.core.widget.v_2(callback, view)
    }
    return callback
}

fun packInts(first: Int, second: Int): Long {
    // first fills the high half and second the low half. Masking second stops sign extension:
    // packInts(1, -1) is 0x00000001FFFFFFFF, while the unmasked -1 would set all 64 bits.
    return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
}

/**
 * Stores the raw float bits of x in the high half and of y in the low half. The mask keeps a
 * negative y's sign bit from spilling into x.
 */
fun offsetOf(x: Float, y: Float): Long {
    val xBits = x.toRawBits().toLong()
    return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
}

/**
 * Each value is matched by the first branch that fits, so order matters. Bundle is checked before
 * Parcelable, CharSequence before Serializable, and the Serializable catch-all comes after every
 * primitive and array branch. A null value is stored as a null String. Later pairs with the same
 * key overwrite earlier ones.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    val bundle = Bundle(pairs.size)
    for ((key, value) in pairs) {
        when (value) {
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
                // Never null here, because value is known to be an array.
                val componentType = value.javaClass.componentType!!
                @Suppress("UNCHECKED_CAST")
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) ->
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    // String comes before CharSequence, so a String[] is stored as a string array
                    // rather than a CharSequence array.
                    String::class.java.isAssignableFrom(componentType) ->
                        bundle.putStringArray(key, value as Array<String>)
                    CharSequence::class.java.isAssignableFrom(componentType) ->
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    // An array of Serializable elements is stored as a single serializable object,
                    // not element by element.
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
                // Values matching no branch, and arrays of other component types, throw
                // IllegalArgumentException naming the type and the key.
                val valueType = value.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
            }
        }
    }
    return bundle
}

/**
 * Valid element indexes are 0 until size. For size 3, index 3 throws.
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
 * Position indexes may equal size. For size 3, index 3 passes and 4 throws.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(androidx.compose.animation.core.F_2.t(index, size, "index: ", ", size: "))
    }
}

/**
 * Bounds are checked before order. For size 5: (2, 6) throws IndexOutOfBoundsException, while (3,
 * 1) passes the bounds check and then throws IllegalArgumentException.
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
 * Builds the combined headers in two passes: first the cached headers that pass the filter, then
 * the network headers that pass their own filter. Both passes use the same builder, so cached
 * entries come first in the result.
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
        // A network header is added only if it is none of the three content headers and
        // isHopByHopHeader is true for it.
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
        // A blank name, including whitespace only, fails require with IllegalArgumentException
        // before androidx.room.n_2 is constructed.
        require(!name.isBlank()) {
            "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
        }
        androidx.room.n_2(context, klass, name)
    }

/**
 * Deletes everything beneath dir but leaves dir itself in place. A missing dir returns quietly.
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
            // When the c flag of fileSystem.j(child) is set, the child's own contents are deleted
            // first, so the later delete of the child finds it empty.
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
 * Width is unbounded (Int.MAX_VALUE) when the constraints have no bounded width, or when softWrap
 * is off and androidx.work.impl.model.f_2.v(overflow, 2) is false. Otherwise the constraints'
 * maximum width is used.
 */
fun constrainSize(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
    val maxWidth = if (!softWrap && !androidx.work.impl.model.f_2.v(overflow, 2) ||
        !PackedConstraints.hasBoundedWidth(constraints)
    ) {
        Int.MAX_VALUE
    } else {
        PackedConstraints.maxWidth(constraints)
    }
    // If the minimum width already equals the maximum, that width is taken as is. Otherwise the
    // intrinsic width, passed through androidx.compose.foundation.text.e.l, is coerced into the
    // range from the minimum to the maximum.
    val width = if (PackedConstraints.minWidth(constraints) != maxWidth) {
        androidx.compose.foundation.text.e.l(maxIntrinsicWidth).coerceIn(PackedConstraints.minWidth(constraints), maxWidth)
    } else {
        maxWidth
    }
    // Packs the chosen width and the constraints' maximum height through
    // androidx.work.impl.model.f_2.c.
    return androidx.work.impl.model.f_2.c(width, PackedConstraints.maxHeight(constraints), 5)
}

fun fitConstraints(width: Int, height: Int): Long {
    // The width is capped at 262142 first, and the capped value then picks the height cap. For
    // example, width 10000 allows heights up to 65534, width 40000 allows 32766, and width 300000
    // is cut to 262142 and allows 8190.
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

fun centerOf(size: Long): Long {
    // Halves each 32-bit half with integer division, so odd sizes round down. For example, a size
    // of (5, 8) gives a center of (2, 4).
    return SharedUtils.packOffset((size shr 32).toInt() / 2, (size and 0xffffffffL).toInt() / 2)
}
