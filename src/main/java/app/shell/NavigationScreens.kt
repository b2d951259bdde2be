/*
 * Wraps screen content in one composition scope that hands the given ComposeViewOwner to the
 * navigation-manager locals and to LocalUriHandler, and sets the tablet flag from the current
 * configuration width.
 */
package app.shell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalUriHandler
import com.melnolor.ComposeViewOwner
import com.melnolor.compose.LocalIsTablet
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.LocalOptionalNavigationManager

object NavigationScreens {
    // The same locals that MelnolorLocal provides, under the names the screens read (their
    // defaults are DefaultProvider kinds 4, 5 and 6).
    @JvmField
    val navigationManagerLocal = LocalNavigationManager
    @JvmField
    val optionalNavigationManagerLocal = LocalOptionalNavigationManager
    @JvmField
    val isTabletLocal = LocalIsTablet

    @Composable
    @JvmStatic
    fun NavigationScreen(
        navigationManager: ComposeViewOwner,
        content: @Composable () -> Unit,
    ) {
        val configuration = LocalConfiguration.current
        CompositionLocalProvider(
            navigationManagerLocal provides navigationManager,
            optionalNavigationManagerLocal provides navigationManager,
            isTabletLocal provides (configuration.screenWidthDp > 600),
            LocalUriHandler provides navigationManager,
            content = content,
        )
    }

}
