/*
 * Supplies row-scoped button content: unless the skip check applies, it passes b7_2.b the value
 * that kotlin.reflect.full.a.c0 returns for R.string.retry.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.b7_2
import androidx.compose.material3.r7_2
import androidx.compose.material3.t7_2
import androidx.compose.runtime.Composer
import com.melnolor.R

internal object ErrorScreenLambda1 : (RowScope, Composer, Int) -> Unit {
    override fun invoke(Button: RowScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val text = kotlin.reflect.full.a.c0(R.string.retry, composer)
        // Apart from that text, only the m field of the value consumed from t7_2.a and cast to
        // r7_2 is set; the other arguments are null, zero or false.
        b7_2.b(
            text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.consume(t7_2.a) as r7_2).m, composer, 0, 0, 65534
        )
    }
}
