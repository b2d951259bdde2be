/*
 * Composable singleton whose typed invoke either returns early through the o_2 check or passes
 * R.string.save through a.c0 into b7_2.b. The untyped invoke only casts its two arguments and
 * forwards them.
 */
package com.melnolor.checkout.address

import androidx.compose.material3.b7_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import com.melnolor.R
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.full.a

internal object CheckoutAddressEditScreenLambda1 : Lambda<Any?>(2), ComposableFunction2 {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        invoke(o1 as j_2, (o2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: j_2, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 11) == 2) {
            // This is reached only when changed masked with 11 equals 2, for example changed 2 or
            // 6. Changed 3 or 10 fails the mask and goes straight to the b7_2.b call.
            val composerImpl = composer as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        b7_2.b(a.c0(R.string.save, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
