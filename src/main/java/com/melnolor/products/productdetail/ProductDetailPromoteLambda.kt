/*
 * Implements a private, stateless singleton `(j_2, Int) -> Unit` whose invoke resolves the
 * promote-listing drawable through v_2.U and the promote-this-item string through c0. It then
 * hands both, with the composer, to g_2.c. Otherwise it calls Y on the composer, cast to o_2.
 */
package com.melnolor.products.productdetail

import androidx.compose.foundation.g_2
import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p_2
import com.melnolor.R

private object ProductDetailPromoteLambda : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // Recompose unless nothing changed and the composer is skipping
        if ((changed and 0b1011 != 0b0010) || !(composer as o_2).E()) {
            val scopeLambda = p_2.a_2
            g_2.c(
                v_2.U(R.drawable.img_promote_this_listing, composer),
                kotlin.reflect.full.a.c0(R.string.promote_this_item, composer),
                null,
                null,
                null,
                0.0f,
                null,
                composer,
                8,
                0b1111100
            )
        } else {
            (composer as o_2).Y()
        }
    }
}
