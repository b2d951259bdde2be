package com.melnolor.account.password

import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import com.melnolor.NavigationManager
import com.melnolor.R
import com.melnolor.compose.CompositionLocals
import com.melnolor.compose.composables.topappbar.TopAppBarTitle
import com.melnolor.compose.composables.topappbar.TopAppBars
import kotlin.jvm.internal.Lambda

/**
 * Top app bar for the change password screen, shared through the stateless INSTANCE.
 */
internal class ChangePasswordScreenLambda1 : Lambda<Unit>(2), (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        val title = TopAppBarTitle(kotlin.reflect.full.a.c0(R.string.change_password, composer))
        val localNavigationManager = CompositionLocals.LocalNavigationManager
        // The bar takes its NavigationManager from LocalNavigationManager; a null or other-typed
        // value makes the cast throw.
        TopAppBars.topAppBar(title, null, (composer as o_2).m(localNavigationManager) as NavigationManager, null, null, false, null,
            false, 0L, null, null, composer, 197120, 0, 2010)
    }

    companion object {
        @JvmField
        val INSTANCE = ChangePasswordScreenLambda1()
    }
}
