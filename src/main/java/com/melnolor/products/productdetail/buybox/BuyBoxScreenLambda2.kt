/*
 * Emits the fixed text "Price information" through b7_2.b from a singleton lambda, after the same
 * early-return check on the composer that the sibling lambdas use.
 */
package com.melnolor.products.productdetail.buybox

import androidx.compose.material3.b7_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p_2
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda

// Title text of the price information section.
internal object BuyBoxScreenLambda2 : Lambda<Unit>(2), ComposableFunction2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        val composableLambda = p_2.a_2
        // Unlike the resource-based labels, this text is a literal that bypasses string resources,
        // and 6 is passed instead of 0 just before the final 0 and 131070.
        b7_2.b(
            "Price information",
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
            6,
            0,
            131070
        )
    }
}
