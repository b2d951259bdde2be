/*
 * A shared row content lambda that draws one Text from what a.c0 returns for R.string.retry.
 * Unlike the plain retry label, it also passes field m of a value read from the composer, and it
 * skips all of this when nothing changed and skipping is allowed.
 */
package com.melnolor.compose.composables.paging

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.material3.r7_2
import androidx.compose.material3.t7_2
import androidx.compose.runtime.Composer
import com.melnolor.R
import kotlin.jvm.internal.Lambda

internal object Paging3InlineLoadAndErrorStatesLambda1 : Lambda<Unit>(3), (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: leave this group as it is
        if (changed and 0x51 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // The seventeenth argument is the value consumed under the key t7_2.a, cast to r7_2 and
        // read through m. The cast throws if the composer supplies another type. The mask here is
        // 0xFFFE rather than 0x1FFFE: bit 0x10000, the bit for that seventeenth slot, is cleared,
        // so Text uses the value passed in instead of its default.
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
            (composer.consume(
                t7_2.a
            ) as r7_2).m,
            composer,
            0,
            0,
            0xFFFE
        )
    }
}
