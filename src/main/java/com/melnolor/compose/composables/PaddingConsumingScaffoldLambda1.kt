package com.melnolor.compose.composables

import androidx.compose.runtime.Composer

internal object PaddingConsumingScaffoldLambda1 : (Composer, Int) -> Unit {
    /**
     * Empty content: nothing is emitted once the skip check passes.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
    }
}
