/*
 * Builds the toolbar's Compose top app bar according to the kind of navigation target. The
 * toolbar's title and navigation icon flows are collected as state, so the bar recomposes when
 * either changes, and hideTitle replaces the text title with a logo. Self-managed navigation uses
 * its own handler and icon content. MainActivity navigation hosts the bar in the activity's bottom
 * navigation controller. NavigationNone shows a bar with no navigation icon.
 */
package com.melnolor.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.melnolor.BaseActivity
import com.melnolor.MainActivity
import com.melnolor.list.product.MelnolorTopAppBar
import com.melnolor.list.product.NavigationHost
import navigation.NavigationTarget
import app.melnolor.util.MelnolorAppUtils
import app.list.ui.LogoIconMode
import app.list.ui.TextTitle
import app.list.ui.ToolbarIconMode

class ToolbarContent(
    private val toolbar: MelnolorToolbar,
    private val hideTitle: Boolean,
    private val navigationType: NavigationTarget,
    private val title: String,
    private val navigable: Boolean,
    private val actions: @Composable (() -> Unit),
    private val navigationContent: @Composable (() -> Unit)
) {
    @Composable
    operator fun invoke() {
        val text = toolbar.title.collectAsState()
        val navigationIconState = toolbar.navigationIcon.collectAsState()
        val toolbarIconMode: ToolbarIconMode = if (hideTitle) LogoIconMode else TextTitle(text.value)
        when (navigationType) {
            is NavigationSelfManaged -> MelnolorAppUtils.MelnolorThemeWrapper {
                MelnolorTopAppBar(
                    title = toolbarIconMode,
                    navigationIcons = navigationIconState.value,
                    onNavigationIconClicked = navigationType.navigationHandler,
                    navigationIcon = navigationContent,
                    actions = actions
                )
            }
            is MainActivityNavigation ->
                with(
                    (toolbar.context as? BaseActivity)?.let { (it as MainActivity).bottomNavController }
                        ?: error("Attempted to fetch navigation manager out of MainActivity.")
                ) {
                    NavigationHost(navigationManager = this) {
                        // The content is built and invoked at once. The title string fills the
                        // contentDescription slot here, while the text shown comes from the
                        // toolbar's title flow.
                        NavigationIconContent(
                            toolbarIconMode,
                            this,
                            navigationType,
                            title,
                            navigable,
                            actions,
                            navigationIconState)()
                    }
                }
            // This bar has no icon, handler or manager, and no default back arrow.
            NavigationNone ->
                MelnolorAppUtils.MelnolorThemeWrapper {
                    MelnolorTopAppBar(
                        title = toolbarIconMode,
                        navigationIcons = null,
                        navigationManager = null,
                        onNavigationIconClicked = null,
                        navigationIconContentDescription = null,
                        showBackArrowDefaultIcon = false,
                        actions = actions
                    )
                }
        }
    }
}
