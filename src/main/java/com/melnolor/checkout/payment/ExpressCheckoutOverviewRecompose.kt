/*
 * Restartable preview block that wraps ExpressCheckoutPreviews.overviewContent in
 * ThemeWrapper.AppTheme. It opens a restart group, then either skips or composes the themed
 * content. On closing it registers a new instance that carries the updated flags.
 */
package com.melnolor.checkout.payment

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.melnolor.compose.ThemeWrapper
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda

internal class ExpressCheckoutOverviewRecompose(
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), ComposableFunction2 {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = v_2.f0(changedFlags or 1)
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-840565866)
        // Skipping happens only when the derived flags are zero and the composer reports skipping.
        if (updatedFlags == 0 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            ThemeWrapper.AppTheme(ExpressCheckoutPreviews.overviewContent, composerImpl, 6)
        }
        // re-run this block with the updated flags on recomposition
        composerImpl.endRestartGroup()?.updateScope(ExpressCheckoutOverviewRecompose(updatedFlags))
    }
}
