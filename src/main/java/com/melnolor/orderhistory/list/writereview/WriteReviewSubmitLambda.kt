/*
 * Implements a stateless singleton `(j_2, Int) -> Unit` whose invoke either resolves the submit
 * string resource through c0 and passes it, with the composer, to b7_2.b, or else calls Y on the
 * composer.
 */
package com.melnolor.orderhistory.list.writereview

import androidx.compose.material3.b7_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p_2
import com.melnolor.R

internal object WriteReviewSubmitLambda : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // Recompose unless nothing changed and the composer is skipping
        if ((changed and 0b1011 != 0b0010) || !(composer as o_2).E()) {
            val scopeLambda = p_2.a_2
            b7_2.b(
                kotlin.reflect.full.a.c0(R.string.submit, composer),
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
        } else {
            (composer as o_2).Y()
        }
    }
}
