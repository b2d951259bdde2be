/*
 * Lays out one BreakdownRow showing a tax-inclusive total of $208.99 inside a node built with a
 * 16f modifier and a policy from u_2.a. The node is set up step by step on the composer: its
 * policy, locals and composite key hash are written, then the row is emitted, then the sequence
 * ends with a.A. Whether the node is created or reused depends on composer.M. If the composer's
 * a_2 field is not a d_2, the method throws before emitting anything.
 */
package com.melnolor.checkout.overview

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.a2_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda

internal object CheckoutOrderBreakdownLambda3 : Lambda<Unit>(2), ComposableFunction2<j_2, Int, Unit> {
    override fun invoke(p0: j_2, p1: Int) {
        if ((p1 and 0xb) != 2 || !(p0 as o_2).E()) {
            // The 16f is the only explicit size here. The trailing 2 is passed through to a.w
            // unchanged alongside the 0.0f.
            val modifier: Modifier = androidx.compose.foundation.layout.a.w(androidx.compose.ui.k_2.c, 16f, 0.0f, 2)
            val composer = p0 as o_2
            // Emits a column layout node: measure policy, locals and composite key hash
            composer.e0(-483455358)
            // The policy depends on k_2.c and a.m. It is written into the node by the first y_2.g
            // call below, so it has to be computed before that call.
            val policy: MeasurePolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.a.m,
                composer,
            )
            // The composite key hash and local map read next are taken after both integer keys
            // have been passed to e0.
            composer.e0(-1323940314)
            val compositeKeyHash = v_2.K(composer)
            val localMap: k1_2 = composer.p()
            val factory = androidx.compose.ui.node.h_2.b
            val skippableUpdate = androidx.compose.ui.layout.r.l(modifier)
            // Anything other than a d_2 in a_2 makes v_2.N() run and a NullPointerException be
            // thrown, so no node is built.
            if (composer.a_2 !is androidx.compose.runtime.d_2) {
                v_2.N()
                throw NullPointerException()
            }
            composer.h0()
            // When M is true, the node is created from factory h_2.b. Otherwise r0() is called
            // instead, and the writes below apply on that path as well.
            if (composer.M) {
                composer.o(factory)
            } else {
                composer.r0()
            }
            // Policy and locals are written with h_2.g and h_2.f respectively. Swapping these
            // targets would pair each value with the wrong setter.
            y_2.g(composer, policy, androidx.compose.ui.node.h_2.g)
            y_2.g(composer, localMap, androidx.compose.ui.node.h_2.f)
            val setCompositeKeyHash = androidx.compose.ui.node.h_2.j
            // The hash is written only when M is true or I() returns a different value. For
            // example, with M false and I() already equal to compositeKeyHash, the a.w call is
            // skipped.
            if (composer.M || composer.I() != compositeKeyHash) {
                android.support.v4.media.a.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            // The skippable modifier update is passed into a.x together with 0 and the key
            // 2058660585. In the box variant, the same steps appear as a direct invoke followed by
            // e0.
            android.support.v4.media.a.x(0, skippableUpdate, a2_2(composer), composer, 2058660585)
            // Both strings are literal; "\$" escapes the dollar sign. The 70 is forwarded
            // unchanged as the last argument.
            BreakdownComponents.BreakdownRow(
                androidx.compose.foundation.layout.w_2.a_2,
                BreakdownComponents.defaultStyle(),
                BreakdownLine(
                    "Total (incl.GST)",
                    "\$208.99",
                ),
                composer,
                70,
            )
            // This call ends the sequence begun at e0(-483455358); the four flags are passed in
            // the order false, true, false, false.
            android.support.v4.media.a.A(composer, false, true, false, false)
            return
        }
        (p0 as o_2).Y()
    }
}
