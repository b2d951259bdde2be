package com.melnolor.compose.composables

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import layoutsupport.LayoutSupport

// Decoration for a text field: a leading icon, then the placeholder text while the value is empty and the inner field.
internal class PlaceholderTextFieldLambda(
    private val value: String,
    private val placeholderText: String,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    /**
     * Fixed resource id, so every instance draws the same icon whatever the constructor arguments
     * are.
     */
    private val iconRes: Int = 2131231152

    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        // Only when bits 1-3 are clear does the result of i(innerTextField) get recorded there, as
        // 0b0100 or 0b0010.
        if ((dirty and 0b1110) == 0) {
            dirty = dirty or if ((composer as ComposerImpl).i(innerTextField)) 0b0100 else 0b0010
        }
        // The mask keeps bits 0, 1, 3, 4 and 6. For example, dirty 0b10010 reaches C(), while
        // 0b10100 does not.
        if ((dirty and 0b01011011) == 0b00010010 && (composer as ComposerImpl).C()) {
            composer.Q()
        } else {
            val verticalAlignment = androidx.compose.ui.b_2.k
            val composerImpl = composer as ComposerImpl
            composerImpl.X(693286680)
            val rowPolicy = androidx.compose.foundation.layout.j0_2.a(
                androidx.compose.foundation.layout.j_2.a,
                verticalAlignment,
                composerImpl,
            )
            composerImpl.X(-1323940314)
            val rowKeyHash = composerImpl.P
            val rowLocalMap = composerImpl.p()
            val factory = androidx.compose.ui.node.g_2.b
            val rowMaterializer = androidx.compose.ui.layout.r_2.i(Modifier)
            // Read once and reused for the second node below, so both checks see the same result.
            val hasApplier = composerImpl.a is Applier<*>
            if (!hasApplier) {
                androidx.compose.runtime.u.x()
            }
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.o(factory)
            } else {
                composerImpl.l0()
            }
            // These setters are kept in locals because the inner node applies its policy and local
            // map through the same setters.
            val setMeasurePolicy = androidx.compose.ui.node.g_2.g
            androidx.compose.runtime.u.H(composerImpl, rowPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.u.H(composerImpl, rowLocalMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.g_2.j
            if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                LayoutSupport.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            LayoutSupport.materialize(
                0,
                rowMaterializer,
                androidx.compose.runtime.A0_2(composerImpl),
                composerImpl,
                2058660585,
            )
            val iconModifier = androidx.compose.foundation.layout.k_2.t(Modifier, 0f, 0f, 8f, 0f, 11)
            androidx.compose.foundation.i_2.c(
                androidx.work.impl.model.f_2.O(composerImpl, iconRes),
                null,
                iconModifier,
                null,
                null,
                0f,
                null,
                composerImpl,
                440,
                120,
            )
            // The second node is emitted after the icon, inside the first one. Its steps mirror
            // the outer node's, with a separate key hash and local map.
            composerImpl.X(733328855)
            val boxPolicy = androidx.compose.foundation.layout.o_2.c(androidx.compose.ui.b_2.a, false, composerImpl)
            composerImpl.X(-1323940314)
            val boxKeyHash = composerImpl.P
            val boxLocalMap = composerImpl.p()
            val boxMaterializer = androidx.compose.ui.layout.r_2.i(Modifier)
            if (!hasApplier) {
                androidx.compose.runtime.u.x()
            }
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.o(factory)
            } else {
                composerImpl.l0()
            }
            androidx.compose.runtime.u.H(composerImpl, boxPolicy, setMeasurePolicy)
            androidx.compose.runtime.u.H(composerImpl, boxLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.L() != boxKeyHash) {
                LayoutSupport.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            LayoutSupport.materialize(
                0,
                boxMaterializer,
                androidx.compose.runtime.A0_2(composerImpl),
                composerImpl,
                2058660585,
            )
            composerImpl.X(-249772945)
            // With an empty value the placeholder text is emitted. With any other value nothing is
            // emitted here, but innerTextField still runs afterwards.
            if (value.isEmpty()) {
                val style = (composerImpl.m(androidx.compose.material3.X3_2.a) as androidx.compose.material3.V3_2).j
                androidx.compose.material3.G3_2.b(
                    placeholderText,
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
                    style,
                    composerImpl,
                    0,
                    0,
                    65534,
                )
            }
            composerImpl.t(false)
            // innerTextField always runs after the placeholder check. It receives only bits 1-3 of
            // the dirty flags, for example 0b10100 becomes 0b0100.
            androidx.compose.animation.core.F_2.G(dirty and 0b1110, innerTextField, composerImpl, false, true)
            // The endGroups flags and the t calls around it follow the nesting opened above. Keep
            // their order and count matched with the X calls.
            LayoutSupport.endGroups(composerImpl, false, false, false, true)
            composerImpl.t(false)
            composerImpl.t(false)
        }
    }
}
