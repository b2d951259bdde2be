/*
 * A shared, stateless lambda that fills a row content slot with one Text, whose string is what
 * a.c0 returns for R.string.retry and the composer, and does no work when the composer may skip.
 */
package com.melnolor.cart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import com.melnolor.R
import kotlin.jvm.internal.Lambda

internal object CartScreenLambda1 : Lambda<Unit>(3), (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: leave this group as it is
        if (changed and 0x51 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            // Return at once so that no Text is emitted after the group has been skipped to its
            // end.
            return
        }

        // Only the string and the composer carry real values. The 0x1FFFE mask lets Text fall back
        // to its defaults for the null, zero and false slots.
        TextKt.Text(
            kotlin.reflect.full.a.c0(R.string.retry, composer),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            0x1FFFE
        )
    }
}
