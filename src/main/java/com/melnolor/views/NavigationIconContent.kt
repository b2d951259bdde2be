/*
 * Composable wrapper that draws a MelnolorTopAppBar inside a Column for MainActivity navigation.
 * It reads the current icons from navigationIconState, so the bar recomposes when that state
 * changes, and it wires the icon click to the handler of the MainActivityNavigation target.
 */
package com.melnolor.views

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.melnolor.NavigationManager
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.list.product.MelnolorTopAppBar
import navigation.NavigationTarget
import app.list.ui.ToolbarIconMode

class NavigationIconContent(
    private val title: ToolbarIconMode,
    private val navigationManager: NavigationManager,
    private val navigationType: NavigationTarget,
    private val contentDescription: String,
    private val navigable: Boolean,
    private val actions: @Composable () -> Unit,
    private val navigationIconState: State<NavigationIcons>
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier) {
            // navigationType must be a MainActivityNavigation, and ToolbarContent builds this
            // class only in that branch. A null handler passes through as no click action.
            MelnolorTopAppBar(
                title = title,
                navigationIcons = navigationIconState.value,
                navigationManager = navigationManager,
                onNavigationIconClicked = (navigationType as MainActivityNavigation).navigationHandler,
                navigationIconContentDescription = contentDescription,
                showBackArrowDefaultIcon = navigable,
                actions = actions
            )
        }
    }
}
