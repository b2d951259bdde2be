/*
 * Draws the ic_info_outline drawable through g_2.c, with a modifier built from k_2.c and 24,
 * inside a singleton lambda that takes a composer and a change mask.
 */
package com.melnolor.products.productdetail.buybox

import androidx.compose.foundation.g_2
import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.k_2
import com.melnolor.R
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda

// Info icon shown in the buy box.
internal object BuyBoxScreenLambda1 : Lambda<Unit>(2), ComposableFunction2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        val composableLambda = p_2.a_2
        // The modifier is built on each run from k_2.c and the literal 24 and is passed to g_2.c
        // as its third argument; the painter comes from v_2.U with the same composer.
        val modifier: Modifier = l1_2.o(k_2.c, 24)
        g_2.c(
            v_2.U(R.drawable.ic_info_outline, composer),
            null,
            modifier,
            null,
            null,
            0.0f,
            null,
            composer,
            440,
            120
        )
    }
}
