package app.webview

import android.os.Build
import android.webkit.WebView
import androidx.compose.material3.g0_2
import androidx.compose.material3.i0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Z_2
import androidx.compose.ui.graphics.t
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.e
import androidx.compose.ui.graphics.vector.i_2
import androidx.compose.ui.text.TextStyle
import boundary.BoundaryReflection
import com.google.android.gms.common.Feature
import objects.ObjectUtils
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import webkit.WebViewFeature
import webkitinternal.CompatConverterHolder
import webkitinternal.WebViewFeatureInternal

/**
 * Helpers for WebView settings, feature lookups and text and icon styling.
 */
object WebViewUtils {

    /**
     * Filled in by the first getArrowDropDown call, then reused.
     */
    @JvmField
    var arrowDropDownIcon: ImageVector? = null

    @JvmField
    var secondaryIcon: ImageVector? = null

    /**
     * Linear scan that returns false for an empty array.
     */
    fun contains(array: IntArray, value: Int): Boolean = array.any { it == value }

    fun containsFeature(
        availableFeatures: Array<Any?>,
        requiredFeature: Feature
    ): Boolean {
        // Compares each entry with ObjectUtils.areEqual and stops at the first match. An empty
        // array gives false.
        for (idx in availableFeatures) {
            if (ObjectUtils.areEqual(idx, requiredFeature)) {
                return true
            }
        }
        return false
    }

    /**
     * Allows algorithmic darkening on this WebView's settings.
     */
    fun WebView.setAlgorithmicDarkening() {
        // Does nothing below API 29 or when the feature is not reported as supported.
        if (Build.VERSION.SDK_INT >= 29 && WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
            val webSettings = this.getSettings()

            // Throws when the internal flag says the installed WebView lacks the feature, even
            // after the public check passed.
            if (!WebViewFeatureInternal.ALGORITHMIC_DARKENING.isSupportedByWebView()) {
                throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
            }
            (BoundaryReflection.castToSuppLibClass(
                WebSettingsBoundaryInterface::class.java,
                (CompatConverterHolder.INSTANCE.converter as WebkitToCompatConverterBoundaryInterface)
                    .convertSettings(webSettings)
            ) as WebSettingsBoundaryInterface).setAlgorithmicDarkeningAllowed(true)
        }
    }

    @Composable
    fun TextStyle.withContentColor(): TextStyle {
        // Must run inside composition, because it reads the current value of i0_2.a.
        val colorScheme = i0_2.a.current as g0_2
        val contentColor = colorScheme.f
        return this.withColor(contentColor)
    }

    fun TextStyle.withColor(color: Long): TextStyle {
        // Only creates a new text style if the color has changed
        return if (!t.c(this.b(), color)) {
            // Built only when the colors differ. Equal colors return this, so repeated
            // compositions create no new style.
            TextStyle.a(this, color, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
        } else {
            this
        }
    }

    fun getArrowDropDown(): ImageVector {
        // Built once. Later calls return the cached instance.
        arrowDropDownIcon?.let { return it }
        val builder = e("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = Z_2(t.b)
        val pathNodes = ArrayList<Any>(32)
        pathNodes.add(androidx.compose.ui.graphics.vector.m_2(7.0f, 10.0f))
        pathNodes.add(androidx.compose.ui.graphics.vector.t(5.0f, 5.0f))
        pathNodes.add(androidx.compose.ui.graphics.vector.t(5.0f, -5.0f))
        pathNodes.add(i_2.c)
        e.a(builder, pathNodes, fill)
        // Caches the result so that later calls skip building.
        return builder.b().also { arrowDropDownIcon = it }
    }
}
