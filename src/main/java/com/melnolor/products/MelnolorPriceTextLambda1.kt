/*
 * Builds one node whose measure policy comes from u_2.a and places inside it a single
 * PriceTexts.priceText call for 73.99, styled with AppTheme's base typography. invoke(composer,
 * changed) walks the o_2 composer through a fixed order: two e0 calls with constant keys, an
 * applier type check, then o(constructor) or r0(). It then stores the policy, the locals and
 * keyHash, makes the price call, and calls android.support.v4.media.a.A last.
 */
package com.melnolor.products

import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.a2_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.k_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.r
import androidx.compose.ui.node.h_2
import com.melnolor.compose.composables.AppTheme

import kotlin.jvm.internal.Lambda

import qb.n_2

import r7.x0_2

internal class MelnolorPriceTextLambda1 : Lambda<Any?>(2), n_2 {

    /**
     * Casts o1 to j_2 and o2 to Number, so other argument types throw ClassCastException; it
     * always returns kotlin.n_2.a.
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
        val composerImpl = composer as o_2
        composerImpl.e0(-483455358)
        val modifier = k_2.c
        val policy: MeasurePolicy = u_2.a(androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.a.m, composerImpl)
        composerImpl.e0(-1323940314)
        val keyHash: Int = v_2.K(composerImpl)
        val localMap: k1_2 = composerImpl.p()
        val constructor = h_2.b
        val materializer = r.l(modifier)
        // Precondition: composerImpl.a_2 must be a d_2; otherwise v_2.N() runs and a
        // NullPointerException is thrown before any node work.
        if (composerImpl.a_2 !is d_2) {
            v_2.N()
            throw NullPointerException()
        }
        composerImpl.h0()
        // When M is true, constructor is passed to o(); otherwise r0() is called instead.
        if (composerImpl.M) {
            composerImpl.o(constructor)
        } else {
            composerImpl.r0()
        }
        y_2.g(composerImpl, policy, h_2.g)
        y_2.g(composerImpl, localMap, h_2.f)
        val keyHashSetter = h_2.j
        // keyHash is written through keyHashSetter when M is true or when x0_2.j(composerImpl.I(),
        // keyHash) returns false.
        if (composerImpl.M || !x0_2.j(composerImpl.I(), keyHash)) {
            android.support.v4.media.a.w(keyHash, composerImpl, keyHash, keyHashSetter)
        }
        android.support.v4.media.a.x(0, materializer, a2_2(composerImpl), composerImpl, 2058660585)
        PriceTexts.priceText(73.99, null, AppTheme.current(composerImpl).typography.base, 0L, null, 0.0f, 0.0f, composerImpl, 6, 122)
        android.support.v4.media.a.A(composerImpl, false, true, false, false)
    }

    companion object {
        @JvmField
        val INSTANCE = MelnolorPriceTextLambda1()
    }
}
