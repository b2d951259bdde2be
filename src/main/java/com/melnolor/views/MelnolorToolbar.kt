/*
 * Wraps a Compose top app bar in a FrameLayout so View-based screens can use it. The title and
 * navigation icon live in state flows that setTitle and setNavigationIcon can change at any time.
 * setContent seeds those flows, installs the composition and wires up the navigation handler.
 * Until setContent is called, the ComposeView has no content, so the setters alone show nothing.
 */
package com.melnolor.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import com.melnolor.MainActivity
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.NavigationTarget

class MelnolorToolbar constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val title = MutableStateFlow("")

    private val navigationIcon = MutableStateFlow<NavigationIcons?>(null)

    /**
     * Created and added as the only child in init; setContent supplies its content later.
     */
    private val composeView: ComposeView

    init {
        composeView = ComposeView(context)
        addView(composeView)
    }

    fun setTitle(newTitle: String) {
        title.value = newTitle
    }

    fun setNavigationIcon(icon: NavigationIcons?) {
        navigationIcon.value = icon
    }

    fun setContent(
        title: String = "",
        contentTitle: String? = null,
        navigationIcon: NavigationIcons = NavigationIcons.Arrow,
        actions: (@Composable RowScope.() -> Unit)? = null,
        navigationContent: (@Composable () -> Unit)? = null,
        navigationTarget: NavigationTarget,
        isEnabled: Boolean = true,
        overflowMenu: (@Composable () -> Unit)? = null,
    ) {
        // Seeding here overwrites any title or icon set earlier through the setters.
        this.title.value = title
        this.navigationIcon.value = navigationIcon

        // Each call replaces the whole composition, so the actions, target, overflow menu and
        // enabled flag come from the latest call. isEnabled is captured in the handler: when
        // false, tapping the navigation icon does nothing. Given actions are wrapped in a Row.
        composeView.setContent {
            // Collecting the flows here makes the bar recompose when setTitle or setNavigationIcon
            // change them. A non-null contentTitle takes precedence, so setTitle has no visible
            // effect while it is set.
            val currentTitle = this.title.collectAsState().value
            val currentNavigationIcon = this.navigationIcon.collectAsState().value

            // The bar's navigation icon goes to the caller's handler, or else back in
            // MainActivity's bottom navigation.
            MelnolorTopAppBar(
                titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(contentTitle ?: currentTitle),
                navigationIcon = currentNavigationIcon,
                navigationHandler = {
                    if (isEnabled) when (navigationTarget) {
                        is NavigationSelfManaged -> navigationTarget.navigationHandler()
                        is MainActivityNavigation -> navigationTarget.navigationHandler?.invoke()
                            ?: (context as? MainActivity)?.bottomNavController?.navigateBack()
                        else -> Unit
                    }
                },
                additionalActions = actions?.let { rowActions -> { Row(content = rowActions) } },
                overflowMenu = overflowMenu,
            )
        }
    }
}
