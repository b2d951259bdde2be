/*
 * Makes no call beyond the change check. Whether or not Y() runs, the body returns without
 * emitting anything of its own.
 */
package com.melnolor.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2

@Suppress("LocalVariableName")
internal object HomeProductViewHolderLambda1 : (Composer, Int) -> Unit {
    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        if ((`$changed` and 0b1011) == 0b0010 && (`$composer` as o_2).E()) {
            (`$composer` as o_2).Y()
            return
        }
    }
}
