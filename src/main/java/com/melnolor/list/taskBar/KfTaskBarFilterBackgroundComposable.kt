/*
 * Content lambda for KfTaskBarFilter: builds one layout node whose modifier comes from the
 * captured color, and places KfEligibleToggle inside it. Depending on the changed bits it either
 * emits that node through the h_2 factory and updaters or calls Y(). Unlike the preview classes,
 * it stores nothing in a scope.
 */
package com.melnolor.list.taskBar

import androidx.compose.foundation.g_2
import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.a2_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.z_2
import androidx.compose.ui.k_2
import androidx.compose.ui.layout.r
import androidx.compose.ui.node.h_2

/** Content of [TaskBarComposables.KfTaskBarFilter]: the eligibility toggle in a padded box on a [color] background. */
internal class KfTaskBarFilterBackgroundComposable(private val color: Long) :
    (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // With changed equal to 2, the masked value is 2 and E() decides; with changed 0 or 3, the
        // masked value is 0 or 3, so the layout is always built.
        if ((changed and 0xb) != 2 || !(composer as o_2).E()) {
            p_2.a_2
            val modifier =
                androidx.compose.foundation.layout.a.w(g_2.e(k_2.c, color, z_2.a_2), 12, 0.0f, 2)
            val alignment = androidx.compose.ui.a.e
            val activeComposer = composer as o_2
            activeComposer.e0(733328855)
            val measurePolicy =
                androidx.compose.foundation.layout.p_2.c(alignment, false, activeComposer)
            activeComposer.e0(-1323940314)
            val i1 = v_2.K(activeComposer)
            val k1 = activeComposer.p()
            val factory = h_2.b
            val layoutContent = r.l(modifier)
            // If a_2 is not a d_2, v_2.N() runs and a NullPointerException follows, so nothing
            // below executes.
            if (activeComposer.a_2 !is androidx.compose.runtime.d_2) {
                v_2.N()
                throw NullPointerException()
            }
            activeComposer.h0()
            // When M is true, a new node is made from factory through o; otherwise r0() is called
            // instead.
            if (activeComposer.M) {
                activeComposer.o(factory)
            } else {
                activeComposer.r0()
            }

            val updaterOfMeasure = h_2.g
            y_2.g(activeComposer, measurePolicy, updaterOfMeasure)
            val updaterOfLayout = h_2.f
            y_2.g(activeComposer, k1, updaterOfLayout)
            val j = h_2.j
            // The i1 value read earlier is handed on again when M is set or when I() no longer
            // equals it.
            if (activeComposer.M || activeComposer.I() != i1) {
                android.support.v4.media.a.w(i1, activeComposer, i1, j)
            }

            android.support.v4.media.a.x(0, layoutContent, a2_2(activeComposer), activeComposer, 2058660585)
            TaskBarComposables.KfEligibleToggle(activeComposer, 0)
            activeComposer.v(false)
            activeComposer.v(true)
            activeComposer.v(false)
            activeComposer.v(false)
        } else {
            (composer as o_2).Y()
        }
    }
}
