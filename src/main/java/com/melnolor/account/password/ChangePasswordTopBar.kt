/*
 * A reusable composable lambda that draws the change password top app bar. invoke wraps the bar in
 * a @Composable body and runs it with the given Composer and change flags. The single INSTANCE can
 * therefore be passed wherever a (Composer, Int) -> Unit content slot is expected.
 */
package com.melnolor.account.password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.melnolor.R
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import kotlin.jvm.internal.Lambda

/**
 * Top app bar for the change password screen, shared through the stateless INSTANCE.
 */
internal class ChangePasswordTopBar : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            // The bar takes its NavigationManager from LocalNavigationManager.
            MelnolorTopAppBar(
                titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(R.string.change_password)),
                navigationManager = LocalNavigationManager.current
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    companion object {
        @JvmField
        val INSTANCE = ChangePasswordTopBar()
    }
}
