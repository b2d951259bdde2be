/*
 * Provides the account screen's top app bar as a composable lambda, titled with the account string
 * resource and reusing AccountScreenLambda1.content as its actions.
 */
package com.melnolor.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnolor.R
import com.melnolor.compose.composables.topappbar.AppTopAppBar
import com.melnolor.compose.composables.topappbar.TopAppBarTitle

internal object AccountScreenLambda2 {
    val content: @Composable () -> Unit = {
        AppTopAppBar(
            TopAppBarTitle(stringResource(R.string.account)),
            true,
            actions = AccountScreenLambda1.content,
        )
    }
}
