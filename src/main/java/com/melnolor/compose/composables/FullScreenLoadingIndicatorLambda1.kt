package com.melnolor.compose.composables

import androidx.compose.runtime.Composer

internal object FullScreenLoadingIndicatorLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Same arguments as AsyncLoaderLambda1, so both show the indicator identically.
        Composables.LoadingIndicator(null, false, composer, 0, 3)
    }
}
