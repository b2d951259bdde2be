/*
 * Sets up a layout node with a measure policy from u_2.a, then fills it with BuyBoxScreen, passing
 * one WinnerOffer, three LoserOffer values from previewOffer and four empty callbacks. The steps
 * run in a fixed sequence: keys, policy, key hash and local map, node creation, property writes,
 * then the content and a closing call.
 */
package com.melnolor.products.productdetail.buybox

import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.a2_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.k_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.r
import functions.ComposableFunction2
import kotlin.collections.x_2
import kotlin.jvm.internal.Lambda

// Column showing the buy box filled with preview offers.
internal object BuyBoxScreenLambda3 : Lambda<Unit>(2), ComposableFunction2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        val composableLambda = p_2.a_2
        val modifier: Modifier = l1_2.d(k_2.c)
        val composerImpl = composer as o_2
        composerImpl.e0(-483455358)
        // The measure policy combines layout k_2.c with ui a.m and is written to the node under
        // h_2.g once the node exists.
        val policy: MeasurePolicy = u_2.a(
            androidx.compose.foundation.layout.k_2.c,
            androidx.compose.ui.a.m,
            composerImpl
        )
        composerImpl.e0(-1323940314)
        val compositeKeyHash = v_2.K(composerImpl)
        val localMap: k1_2 = composerImpl.p()
        val factory = androidx.compose.ui.node.h_2.b
        val materialized = r.l(modifier)
        // If the composer's a_2 is not a d_2, v_2.N() runs and a NullPointerException is thrown,
        // so neither the node nor its content is produced.
        if (composerImpl.a_2 !is androidx.compose.runtime.d_2) {
            v_2.N()
            throw NullPointerException()
        }
        composerImpl.h0()
        if (composerImpl.M) {
            composerImpl.o(factory)
        } else {
            composerImpl.r0()
        }
        y_2.g(composerImpl, policy, androidx.compose.ui.node.h_2.g)
        y_2.g(composerImpl, localMap, androidx.compose.ui.node.h_2.f)
        val setCompositeKeyHash = androidx.compose.ui.node.h_2.j
        // The key hash from v_2.K is written only when M is true or when I() differs from it, so
        // an unchanged hash is not written again.
        if (composerImpl.M || composerImpl.I() != compositeKeyHash) {
            android.support.v4.media.a.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        android.support.v4.media.a.x(0, materialized, a2_2(composerImpl), composerImpl, 2058660585)

        // Preview data: one winning offer and three losing offers
        val mockWinningOffer = BuyBoxComposables.previewOffer(false) as WinnerOffer
        val mockLosingOffer = mutableListOf<LoserOffer>()
        // previewOffer(true) is called once per loop pass, three times in all, and each result is
        // cast to LoserOffer; the winner above is cast to WinnerOffer in the same way, and any
        // other type throws ClassCastException.
        for (i in 0 until 3) {
            mockLosingOffer.add(BuyBoxComposables.previewOffer(true) as LoserOffer)
        }

        // The first argument is an empty string, and the four lambda arguments have empty bodies,
        // so invoking any of them does nothing.
        BuyBoxComposables.BuyBoxScreen(
            "",
            "Roborock Q7 Max Robotic Vacuum and Mop Cleaner - Australian Model",
            mockWinningOffer,
            x_2.L1(mockLosingOffer),
            { },
            { },
            { },
            { },
            false,
            composerImpl,
            115044406
        )
        android.support.v4.media.a.A(composerImpl, false, true, false, false)
        val composableLambdaEnd = p_2.a_2
    }
}
