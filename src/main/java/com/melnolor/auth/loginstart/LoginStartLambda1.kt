package com.melnolor.auth.loginstart

import androidx.compose.runtime.Composer
import com.melnolor.compose.composables.LoadingIndicator
import kotlin.jvm.internal.Lambda

internal object LoginStartLambda1 : Lambda<Unit>(3), Function3<Boolean, Composer, Int, Unit> {
    override fun invoke(visible: Boolean, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller has not recorded visible's state, compare it here: 4 if it changed, 2 if
        // not.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(visible)) 4 else 2)
        }
        // Nothing changed: skip the rest of this group
        if ((dirty and 0x5b) == 18) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Nothing is emitted while hidden.
        if (visible) {
            LoadingIndicator(null, true, composer, 48, 1)
        }
    }
}
