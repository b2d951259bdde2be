/*
 * Compose, resource and analytics helpers for screens. The MelnolorAppUtils object gives Java
 * callers static access to string lookup, the app theme and a button that picks the primary or
 * secondary variant from a style. The top-level functions read strings and colors from the
 * composition's context, pack brand data into a Bundle, and send filter and view-mode events
 * through an analytics repository. They also build a price label whose amount is bold, and struck
 * through after "was" or "srp" labels.
 */
package app.melnolor.util

import android.os.Build
import android.os.Bundle
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.CustomEvent
import com.melnolor.compose.composables.MelnolorButtonWidthPolicy
import com.melnolor.views.MelnolorButtonVariant.MelnolorButtonColorVariant
import com.norvotec.refactormodel.RestBrandListModel
import app.format.PriceFormatter
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnolor.compose.composables.AppTheme
import com.melnolor.views.ButtonColorVariantProvider
import com.melnolor.views.MelnolorButtonVariant

/**
 * The app helpers that screens call through MelnolorAppUtils.
 */
object MelnolorAppUtils {
    /**
     * Delegates to stringResource, so it can only be called from within a composition.
     */
    @JvmStatic
    @Composable
    fun getStringRes(@StringRes id: Int): String = stringResource(id)

    @JvmStatic
    @Composable
    fun MelnolorThemeWrapper(content: @Composable () -> Unit) = AppTheme(content)

    /**
     * A MaterialSecondary style gives the secondary button; any other style, or none, the primary
     * one.
     */
    @JvmStatic
    @Composable
    fun MelnolorButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        style: ButtonColorVariantProvider? = null,
        widthPolicy: MelnolorButtonWidthPolicy = MelnolorButtonWidthPolicy.StandardWidth,
        content: @Composable () -> Unit,
    ) = com.melnolor.compose.composables.MelnolorButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        variant = if (style?.colorVariant == MelnolorButtonColorVariant.MaterialSecondary) {
            MelnolorButtonVariant.Secondary
        } else {
            MelnolorButtonVariant.Primary
        },
        widthPolicy = widthPolicy,
        content = content,
    )
}

/**
 * Resources come from the composition's context, so the string follows the current configuration.
 */
@Composable
fun getStringWithArgs(stringRes: Int, args: Array<out Any?>): String {
    // The array is spread into the vararg formatting overload of getString, so its items fill the
    // resource's format placeholders in order.
    return LocalContext.current.resources.getString(stringRes, *args)
}

/**
 * Unlike MelnolorAppUtils.getStringRes, this reads the string directly from the LocalContext
 * resources rather than through stringResource.
 */
@Composable
fun getStringRes(resId: Int): String {
    return LocalContext.current.resources.getString(resId)
}

/**
 * A null index is left out of the bundle entirely rather than being stored as a default value.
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

fun AnalyticEventRepository.trackProductListFilter(action: String?, location: String?, type: String?, value: String?) {
    // The action and location entries are always present, even when their values are null, while
    // type and value are added only when non-null.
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
    // For example, isGrid true sends the map {"state": "grid"} under the caller's event name.
    val state = if (isGrid) "grid" else "list"
    val params = mapOf("state" to state)
    track(CustomEvent(eventName, params))
}

fun buildPriceAnnotatedString(label: String?, price: Double?, suffix: String?): AnnotatedString? {
    // A null price returns null, whatever the label and suffix hold.
    if (price != null) {
        val builder = AnnotatedString.Builder()
        if (label != null) {
            builder.append(label)
            builder.append(" ")
        }
        // The comparison ignores case, so "Was" or "SRP" strike the price through, while a null
        // label is treated as empty and does not.
        val struckThrough = (label ?: "").equals("was", ignoreCase = true) ||
            (label ?: "").equals("srp", ignoreCase = true)
        val fontWeight = FontWeight.Bold
        val lineThrough = TextDecoration.LineThrough
        val decoration = if (struckThrough) lineThrough else null
        // For example, label "was", price 5.0 and suffix "each" give "was <formatted price> each",
        // where only the price is bold and struck through.
        val styleIndex = builder.pushStyle(SpanStyle(fontWeight = fontWeight, textDecoration = decoration))
        try {
            val formatted = PriceFormatter.formatOrNull(price)
            // A null from the formatter leaves an empty styled span between the label and the
            // suffix.
            builder.append(formatted ?: "")
        } finally {
            // Popping the style here ends the span, so the suffix appended next stays plain.
            builder.pop(styleIndex)
        }
        if (suffix != null) {
            builder.append(" ")
            builder.append(suffix)
        }
        return builder.toAnnotatedString()
    }
    return null
}

@Composable
fun getColorRes(resId: Int): Color {
    val context = LocalContext.current
    // Context.getColor is available from API 23 onward; older releases fall back to the Resources
    // overload, which takes no theme.
    return if (Build.VERSION.SDK_INT >= 23) {
        Color(context.getColor(resId))
    } else {
        Color(context.resources.getColor(resId))
    }
}
