/*
 * Renders EnterCvnContent.Content with false, a no-op callback,
 * CheckoutEnterCVNScreenLambda3Second, the composer and 438. This happens when p1 and 0xb is not 2
 * or E() returns false; otherwise Y() is called.
 */
package com.melnolor.checkout.payment

import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda

internal object CheckoutEnterCVNScreenLambda3 : Lambda<Unit>(2), ComposableFunction2<j_2, Int, Unit> {
    override fun invoke(p0: j_2, p1: Int) {
        if ((p1 and 0xb) != 2 || !(p0 as o_2).E()) {
            // The two callback objects are passed by position, so swapping them would hand the
            // no-op to the other parameter.
            EnterCvnContent.Content(
                false,
                CheckoutEnterCVNScreenLambda3First,
                CheckoutEnterCVNScreenLambda3Second,
                p0,
                438,
            )
            return
        }
        (p0 as o_2).Y()
    }
}
