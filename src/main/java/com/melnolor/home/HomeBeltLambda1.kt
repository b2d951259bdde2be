/*
 * Emits one a.d call with a modifier from l1_2.s(Modifier, 0f) for a lazy item, without using the
 * LazyItemScope receiver.
 */
package com.melnolor.home

import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import androidx.compose.ui.Modifier

@Suppress("UnusedReceiverParameter")
internal object HomeBeltLambda1 : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        prototypeScope: LazyItemScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Example: $changed 0x10 masks with 0b0101_0001 to 0x10, so E() decides the early return.
        // 0x11 or 0x50 keep other bits, and a.d runs.
        if ((`$changed` and 0b0101_0001) == 0b0001_0000 && (`$composer` as o_2).E()) {
            (`$composer` as o_2).Y()
            return
        }
        androidx.compose.foundation.layout.a.d(
            l1_2.s(
                Modifier,
                0f,
            ),
            `$composer`,
            0b0110,
        )
    }
}
