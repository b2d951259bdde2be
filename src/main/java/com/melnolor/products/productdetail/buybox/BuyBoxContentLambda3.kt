/*
 * Emits the add string resource as text via b7_2.b from a singleton lambda, using the same
 * early-return check and argument layout as the other two button-content lambdas.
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

// Text content of the add button.
internal object BuyBoxContentLambda3 : Lambda<Unit>(2), ComposableFunction2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        // With changed equal to 6, masking with 0xb gives 2, so the E() check decides; with
        // changed equal to 3, the mask gives 3 and the text is always emitted.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        val composableLambda = p_2.a_2
        b7_2.b(
            a.c0(R.string.add, composer),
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
