/*
 * Composes a TaskBar preview inside an inline Box whose modifier passes k_2.c, r.e and z_2.a_2
 * through g_2.e and then l1_2.s with 250. It differs from TaskBarPreviewLambda only in that extra
 * l1_2.s call and in its own no-op callback objects. The order is fixed: the measure policy and
 * key hash are obtained, a_2 is checked, y_2.g applies the policy and locals, TaskBar runs, and
 * a.A comes last.
 */
package com.melnolor.list.taskBar

import androidx.compose.foundation.g_2
import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.a2_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.r
import androidx.compose.ui.graphics.z_2
import androidx.compose.ui.k_2
import androidx.compose.ui.node.h_2
import functions.ComposableFunction2

internal object TaskBarPreviewAltLambda : ComposableFunction2<j_2, Int, Unit> {
    override fun invoke(
        composer: j_2,
        changed: Int
    ) {
        if (((changed and 0b1011) != 0b0010) || !(composer as o_2).E()) {
            val modifier = l1_2.s(g_2.e(k_2.c, r.e, z_2.a_2), 250)
            val composerImpl = composer as o_2
            // Box layout emitted inline: measure policy, layout node and its content
            composerImpl.e0(733328855)
            val measurePolicy = androidx.compose.foundation.layout.p_2.c(androidx.compose.ui.a.a, false, composerImpl)
            composerImpl.e0(-1323940314)
            val keyHash = v_2.K(composerImpl)
            val locals = composerImpl.p()
            val factory = h_2.b
            val content = androidx.compose.ui.layout.r.l(modifier)
            // Any a_2 that is not a d_2 leads to v_2.N() and a thrown NullPointerException, so
            // nothing below runs.
            if (composerImpl.a_2 !is androidx.compose.runtime.d_2) {
                v_2.N()
                throw NullPointerException()
            }
            composerImpl.h0()
            // M selects the branch: when true the factory h_2.b goes to o(), otherwise r0() is
            // called.
            if (composerImpl.M) {
                composerImpl.o(factory)
            } else {
                composerImpl.r0()
            }
            y_2.g(composerImpl, measurePolicy, h_2.g)
            y_2.g(composerImpl, locals, h_2.f)
            val setKeyHash = h_2.j
            // a.w gets keyHash only when M is true or I() returns a different value, so an
            // unchanged hash skips the call.
            if (composerImpl.M || composerImpl.I() != keyHash) {
                android.support.v4.media.a.w(keyHash, composerImpl, keyHash, setKeyHash)
            }
            android.support.v4.media.a.x(0, content, a2_2(composerImpl), composerImpl, 2058660585)
            TaskBarComposables.TaskBar(
                null,
                true,
                false,
                TaskBarPreviewAltOnCheckedChange,
                TaskBarPreviewAltOnSortOrderChange,
                true,
                false,
                false,
                TaskBarPreviewAltOnClickFirst,
                TaskBarPreviewAltOnClickSecond,
                true,
                composerImpl,
                920350128,
                6,
                1
            )
            android.support.v4.media.a.A(composerImpl, false, true, false, false)
        } else {
            (composer as o_2).Y()
        }
    }
}
