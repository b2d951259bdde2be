/*
 * Provides a shared two-argument callable, INSTANCE. It passes the result of
 * kotlin.reflect.full.a.c0 for R.string.share_this_item, with the composer, to b7_2.b and fills
 * the remaining arguments with null, zero or false.
 */
package com.melnolor.products.productdetail

import androidx.compose.material3.b7_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p_2
import com.melnolor.R

import kotlin.jvm.internal.Lambda

import qb.n_2

internal class ProductDetailFragmentLambda1 : Lambda<Any?>(2), n_2 {

    /**
     * Casts its untyped arguments to j_2 and Number before delegating, and returns kotlin.n_2.a.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        invoke(o1 as j_2, (o2 as Number).toInt())
        return kotlin.n_2.a
    }

    fun invoke(composer: j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        // Static read whose value is not used.
        val unusedFunction = p_2.a_2
        b7_2.b(kotlin.reflect.full.a.c0(R.string.share_this_item, composer), null, 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }

    companion object {
        @JvmField
        val INSTANCE = ProductDetailFragmentLambda1()
    }
}
