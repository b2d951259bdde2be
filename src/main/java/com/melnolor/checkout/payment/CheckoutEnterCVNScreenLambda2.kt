/*
 * Shows CommonComposables.LoadingIndicator only while p0 is true. Whether the body runs is decided
 * from a changed mask built from p2 and h(p0).
 */
package com.melnolor.checkout.payment

import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import com.melnolor.compose.composables.CommonComposables
import functions.ComposableFunction3
import kotlin.jvm.internal.Lambda

internal object CheckoutEnterCVNScreenLambda2 : Lambda<Unit>(3), ComposableFunction3<Boolean, j_2, Int, Unit> {
    override fun invoke(p0: Boolean, p1: j_2, p2: Int) {
        // If p2 and 0xe is 0, bit 4 or 2 is added depending on h(p0). For example, p2 = 0 with h
        // true gives 4, and 4 and 0x5b = 0, so the body runs.
        val changed = if ((p2 and 0xe) == 0) p2 or (if ((p1 as o_2).h(p0)) 4 else 2) else p2
        // For example, p2 = 18 keeps 18, because 18 and 0xe = 2. Since 18 and 0x5b = 18, the body
        // then depends on E().
        if ((changed and 0x5b) != 18 || !(p1 as o_2).E()) {
            // When p0 is false, nothing is emitted, yet the method still returns without calling
            // Y().
            if (p0) {
                CommonComposables.LoadingIndicator(
                    null,
                    false,
                    p1,
                    0,
                    3,
                )
            }
            return
        }
        (p1 as o_2).Y()
    }
}
