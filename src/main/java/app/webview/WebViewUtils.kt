package app.webview

import android.os.Build
import android.webkit.WebView
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.google.android.gms.common.Feature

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
        // Compares each entry with null-safe equals and stops at the first match. An empty
        // array gives false.
        for (idx in availableFeatures) {
            if (idx == requiredFeature) {
                return true
            }
        }
        return false
    }

    /**
     * Allows algorithmic darkening on this WebView's settings.
     */
    fun setAlgorithmicDarkening(webView: WebView) {
        // Does nothing below API 29 or when the feature is not reported as supported.
        if (Build.VERSION.SDK_INT >= 29 && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            val webSettings = webView.getSettings()

            // Throws when the installed WebView lacks the feature, even after the public check
            // passed.
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings, true)
        }
    }

    @Composable
    fun TextStyle.withContentColor(): TextStyle {
        // Must run inside composition, because it reads the current color scheme.
        val colorScheme = MaterialTheme.colorScheme
        val contentColor = colorScheme.secondary
        return this.withColor(contentColor)
    }

    fun TextStyle.withColor(color: Color): TextStyle {
        // Only creates a new text style if the color has changed
        return if (this.color != color) {
            // Built only when the colors differ. Equal colors return this, so repeated
            // compositions create no new style.
            this.copy(color = color)
        } else {
            this
        }
    }

    fun getArrowDropDown(): ImageVector {
        // Built once. Later calls return the cached instance.
        arrowDropDownIcon?.let { return it }
        val builder = ImageVector.Builder("Filled.ArrowDropDown", 24.0.dp, 24.0.dp, 24.0f, 24.0f)
        val fill = SolidColor(Color.Black)
        val pathNodes = ArrayList<PathNode>(32)
        pathNodes.add(PathNode.MoveTo(7.0f, 10.0f))
        pathNodes.add(PathNode.RelativeLineTo(5.0f, 5.0f))
        pathNodes.add(PathNode.RelativeLineTo(5.0f, -5.0f))
        pathNodes.add(PathNode.Close)
        builder.addPath(pathNodes, fill = fill)
        // Caches the result so that later calls skip building.
        return builder.build().also { arrowDropDownIcon = it }
    }
}
