package com.melnolor.compose.composables

import androidx.compose.runtime.Composer

internal object DatePickerLambda1 : (Composer, Int) -> Unit {
    /**
     * Emits nothing after the skip check, so it serves as empty content.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
    }
}
