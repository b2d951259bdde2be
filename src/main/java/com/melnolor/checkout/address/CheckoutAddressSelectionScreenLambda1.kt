/*
 * Composable singleton that calls t2.a with the R.drawable.ic_add result from v_2.U and the
 * R.string.add_new_address result from a.c0. It skips that call when the change-mask check and o_2
 * allow an early return.
 */
package com.melnolor.checkout.address

import androidx.compose.foundation.text.v_2
import androidx.compose.material3.t2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import com.melnolor.R
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.full.a

internal object CheckoutAddressSelectionScreenLambda1 : Lambda<Any?>(2), ComposableFunction2 {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        invoke(o1 as j_2, (o2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: j_2, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 11) == 2) {
            // Only mask values whose bits under 11 equal 2, such as 2 or 6, reach this cast. All
            // other values go directly to t2.a.
            val composerImpl = composer as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        t2.a(v_2.U(R.drawable.ic_add, composer), a.c0(R.string.add_new_address, composer), null, 0L, composer, 8, 12)
    }
}
