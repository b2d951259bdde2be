/*
 * Resolves the add_to_cart string resource and emits it as text through b7_2.b, from a stateless
 * singleton lambda that is invoked with a composer and a change mask.
 */
package com.melnolor.products.productdetail.buybox

import androidx.compose.material3.b7_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p_2
import com.melnolor.R
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.full.a

// Text content of the add-to-cart button.
internal object BuyBoxContentLambda1 : Lambda<Unit>(2), ComposableFunction2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        // Output is skipped only when changed masked with 0xb equals 2 (such as 2 or 6, but not 3)
        // and E() on the composer also returns true; in that case Y() runs before the return.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        val composableLambda = p_2.a_2
        b7_2.b(
            a.c0(R.string.add_to_cart, composer),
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
            131070
        )
    }
}
