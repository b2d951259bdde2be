/*
 * Provides a shared two-argument callable, INSTANCE. Its body passes kotlin.reflect.full.a.c0's
 * result for R.string.promote_this_item, with the composer, to b7_2.b and uses null, zero or false
 * for the other arguments.
 */
package com.melnolor.products.productdetail

import androidx.compose.material3.b7_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p_2
import com.melnolor.R

import kotlin.jvm.internal.Lambda

import qb.n_2

internal class ProductDetailFragmentLambda3 : Lambda<Any?>(2), n_2 {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        invoke(o1 as j_2, (o2 as Number).toInt())
        return kotlin.n_2.a
    }

    fun invoke(composer: j_2, changed: Int) {
        // The test is bitwise: changed 2 or 6 gives 2 and can skip via Y(), while changed 3 gives
        // 3 and always reaches b7_2.b.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        // Static read whose value is not used.
        val unusedFunction = p_2.a_2
        b7_2.b(kotlin.reflect.full.a.c0(R.string.promote_this_item, composer), null, 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }

    companion object {
        @JvmField
        val INSTANCE = ProductDetailFragmentLambda3()
    }
}
