/*
 * Resolves the buy_box_continue string resource and emits it as text via b7_2.b; apart from that
 * resource id, the body matches the add-to-cart lambda.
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

// Text content of the continue button.
internal object BuyBoxContentLambda2 : Lambda<Unit>(2), ComposableFunction2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        val composableLambda = p_2.a_2
        // The resource is looked up through a.c0 on every run that gets past the early return, and
        // the composer is passed again as the eighteenth argument, followed by 0, 0 and 131070.
        b7_2.b(
            a.c0(
                R.string.buy_box_continue,
                composer
            ),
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
