/*
 * Fills a button row with one b7_2.b call. The R.string.retry string, looked up through a.c0 with
 * the composer, is its first argument. Every other argument is null, 0 or false, and the final
 * value is 131070.
 */
package com.melnolor.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.b7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import com.melnolor.R

internal object HomeErrorLambda1 : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        `$this$Button`: RowScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Example: $changed 0x10 masks with 0b0101_0001 to 0x10, letting E() pick the early
        // return. 0x11 fails the test, and b7_2.b runs.
        if ((`$changed` and 0b0101_0001) == 0b0001_0000 && (`$composer` as o_2).E()) {
            (`$composer` as o_2).Y()
            return
        }
        b7_2.b(
            kotlin.reflect.full.a.c0(R.string.retry, `$composer`),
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
            `$composer`,
            0,
            0,
            131070,
        )
    }
}
