package com.melnolor.compose.composables

import androidx.compose.runtime.Composer

internal object PaddingConsumingScaffoldLambda2 : (Composer, Int) -> Unit {
    /**
     * Also empty content; emits nothing after the skip check.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
    }
}
