/*
 * Holds one composable lambda that draws this screen's top app bar. The bar shows the
 * melnolor_first string as a text title and an arrow navigation icon. It reads the navigation
 * manager from the current composition local, so it must run inside a composition that provides
 * one.
 */
package com.melnolor.account.koganfirst

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnolor.R
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.compose.localNavigationManager

internal object MelnolorFirstScreenComposableSingletons {
    // Top app bar of the Melnolor First screen, with a back arrow
    internal val lambda_1: @Composable () -> Unit = {
        MelnolorTopAppBar(
            MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(R.string.melnolor_first)),
            NavigationIcons.Arrow,
            localNavigationManager.current,
            null,
            null,
            false
        )
    }
}
