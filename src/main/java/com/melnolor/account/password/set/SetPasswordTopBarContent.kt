/*
 * Shows the set-password top app bar with a localized text title and passes it the navigation
 * manager read from the current LocalNavigationManager composition value.
 */
package com.melnolor.account.password.set

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnolor.R
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode

@Composable
internal fun SetPasswordTopBarContent() {
    val navigationManager = LocalNavigationManager.current
    MelnolorTopAppBar(
        titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(R.string.set_password)),
        navigationManager = navigationManager
    )
}
