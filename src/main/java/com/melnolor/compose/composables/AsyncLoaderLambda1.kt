package com.melnolor.compose.composables

import androidx.compose.runtime.Composer

/**
 * Holds no state, so one shared instance can be passed wherever this content is needed.
 */
internal object AsyncLoaderLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Composables.LoadingIndicator(null, false, composer, 0, 3)
    }
}
