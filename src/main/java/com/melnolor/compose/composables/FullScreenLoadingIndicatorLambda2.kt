package com.melnolor.compose.composables

import androidx.compose.runtime.Composer

internal object FullScreenLoadingIndicatorLambda2 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Differs from FullScreenLoadingIndicatorLambda1 only by passing true and different
        // trailing flags.
        Composables.LoadingIndicator(null, true, composer, 48, 1)
    }
}
