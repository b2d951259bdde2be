/*
 * Emits a full-width horizontal row in the given composer with an icon from iconResId followed by
 * the label text. It builds a measure policy from a spaced arrangement and a vertical alignment,
 * then opens or reuses the node and writes the policy, the composition local map and the key hash
 * into it. It then applies the modifier's materializer, emits the icon through i_2.c and the text
 * through G3_2.b, and ends the groups. When the changed bits and the composer's C() check allow
 * it, all of this is replaced by a call to Q().
 */
package app.ui2

import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.z0_2
import androidx.compose.material3.G3_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import helpers.ComposeHelpers

class IconLabelContent(val iconResId: Int, val label: String) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Example: changed 2 or 6 masked with 0xb gives 2, so C() decides. Changed 3 masks to 3
        // and always takes the emitting branch.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).Q()
        } else {
            // Full-width row: the icon followed by the label, spaced 8 apart
            val modifier: Modifier = o0_2.d(androidx.compose.ui.m_2.a, 1.0f)
            val arrangement: z0_2 = androidx.compose.foundation.layout.j_2.a
            val horizontalArrangement: androidx.compose.foundation.layout.h_2 =
                androidx.compose.foundation.layout.j_2.i(8, androidx.compose.ui.b_2.n)
            val verticalAlignment: androidx.compose.ui.h_2 = androidx.compose.ui.b_2.k
            val composerImpl = composer as ComposerImpl
            composerImpl.X(693286680)
            val policy: MeasurePolicy = j0_2.a(horizontalArrangement, verticalAlignment, composerImpl)
            composerImpl.X(-1323940314)
            // The key hash is read from P before the node is opened so it can be compared with L()
            // afterwards.
            val keyHash: Int = composerImpl.P
            val localMap: CompositionLocalMap = composerImpl.p()
            val constructor = androidx.compose.ui.node.g_2.b
            val materializer: androidx.compose.runtime.internal.a_2 =
                androidx.compose.ui.layout.r_2.i(modifier)
            // If a is not an Applier, the method calls u.x() and throws NullPointerException, so
            // nothing is emitted.
            if (composerImpl.a !is Applier<*>) {
                androidx.compose.runtime.u.x()
                throw NullPointerException()
            }
            composerImpl.a0()
            // O decides whether a new node is created from the g_2.b constructor or l0() is called
            // instead.
            if (composerImpl.O) {
                composerImpl.o(constructor)
            } else {
                composerImpl.l0()
            }
            androidx.compose.runtime.u.H(composerImpl, policy, androidx.compose.ui.node.g_2.g)
            androidx.compose.runtime.u.H(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
            val setKeyHash = androidx.compose.ui.node.g_2.j
            // The key hash is written only when O is true or when L() no longer matches the value
            // captured from P.
            if (composerImpl.O || composerImpl.L() != keyHash) {
                ComposeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            ComposeHelpers.invokeMaterializer(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            androidx.compose.foundation.i_2.c(
                androidx.work.impl.model.f_2.O(composerImpl, iconResId), null, null, null, null, 0.0f,
                null, composerImpl, 56, 124
            )
            G3_2.b(
                label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 0, 0, 131070
            )
            ComposeHelpers.endGroups(composerImpl, false, true, false, false)
        }
    }
}
