/*
 * Provides a shared two-argument callable, INSTANCE, that calls androidx.compose.foundation.g_2.c.
 * It passes v_2.U's result for R.drawable.ic_share and c0's result for R.string.share_this_item,
 * both computed with the composer.
 */
package com.melnolor.products.productdetail

import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p_2
import com.melnolor.R

import kotlin.jvm.internal.Lambda

import qb.n_2

internal class ProductDetailFragmentLambda2 : Lambda<Any?>(2), n_2 {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        invoke(o1 as j_2, (o2 as Number).toInt())
        return kotlin.n_2.a
    }

    fun invoke(composer: j_2, changed: Int) {
        // Only when changed and 0xb equals 2, such as for changed 6, and composerImpl.E() is true
        // does it return before reaching g_2.c.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        // Static read whose value is not used.
        val unusedFunction = p_2.a_2
        androidx.compose.foundation.g_2.c(androidx.compose.foundation.text.v_2.U(R.drawable.ic_share, composer),
            kotlin.reflect.full.a.c0(R.string.share_this_item, composer), null, null, null, 0.0f, null, composer, 8,
            124)
    }

    companion object {
        @JvmField
        val INSTANCE = ProductDetailFragmentLambda2()
    }
}
