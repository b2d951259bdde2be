package com.melnolor.compose.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.b7_2
import androidx.compose.runtime.Composer
import com.melnolor.R

internal object ErrorDialogLambda1 : (RowScope, Composer, Int) -> Unit {
    /**
     * Runs as button content inside a RowScope, but never uses that receiver.
     */
    override fun invoke(Button: RowScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Only the label changes between this and the dismiss button.
        b7_2.b(
            kotlin.reflect.full.a.c0(R.string.retry, composer), null, 0L, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
        )
    }
}
