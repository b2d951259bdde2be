/*
 * Wraps an auth screen's content in the app theme and a scaffold whose top bar shows only a
 * navigation icon, with no title, so each caller chooses the icon and what tapping it does.
 */
package com.melnolor.auth.composables

import androidx.compose.runtime.Composable
import com.melnolor.compose.composables.AppTheme
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons

@Composable
internal fun AuthScaffold(
    navigationIcon: NavigationIcons,
    onNavigationClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // AppTheme encloses the whole scaffold, so the top bar and the caller's content both draw
    // under the same theme.
    AppTheme {
        PaddingConsumingScaffold(
            topBar = {
                MelnolorTopAppBar(
                    titleMode = MelnolorTopAppBarStandardTitleMode.None,
                    navigationIcon = navigationIcon,
                    navigationHandler = onNavigationClick,
                )
            },
            content = { content() },
        )
    }
}
