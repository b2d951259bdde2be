/*
 * Composes Composables.ErrorScreen with a fixed message and the no-op lambda {}, so calling that
 * lambda does nothing; composition is skipped when the change check allows.
 */
package com.melnolor.compose.composables

import androidx.compose.runtime.Composer

internal object ErrorScreenLambda2 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Composables.ErrorScreen(
            390, 2, composer, null,
            "Oops! We're working on resolving this error. Please check that you're using the latest app version!",
            {}
        )
    }
}
