/*
 * Draws the top app bar for the open source acknowledgements screen. Unless the early return is
 * taken, it resolves the open_source_acknowledgements string with the composer and passes it as
 * the bar title. It also passes the NavigationManager that the composer yields for
 * LocalNavigationManager.
 */
package com.melnolor.account.acknowledge

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.melnolor.NavigationManager
import com.melnolor.R
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.topappbar.TopAppBar
import com.melnolor.compose.composables.topappbar.TopAppBarTitle

/** Top app bar of the open source acknowledgements screen. */
internal object AcknowledgementScreenLambda1 : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 0x2) {
            // The cast assumes the runtime hands over a ComposerImpl. Any other Composer would
            // throw ClassCastException.
            val composerImpl = composer as ComposerImpl
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }

        val title = kotlin.reflect.full.a.c0(
            R.string.open_source_acknowledgements,
            composer
        )

        // Only the title, the navigation manager and the composer carry real values. The other
        // optional slots are null, false or 0L, and the three trailing Ints go to TopAppBar
        // unchanged.
        TopAppBar(
            TopAppBarTitle(title),
            null,
            (composer as ComposerImpl).m(LocalNavigationManager) as NavigationManager,
            null,
            null,
            false,
            null,
            false,
            0L,
            null,
            null,
            composer,
            197120,
            0,
            2010
        )
    }
}
