/*
 * Draws one row holding an icon and a text label, both given the same color value. invoke builds
 * the row's modifier, arrangement, alignment and measure policy, creates or reuses the layout
 * node, and sets its policy, local map, key hash and modifier. It then emits the image and the
 * text, and finishes with endRowGroups.
 */
package com.melnolor.auth.signin

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.G3_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import composehelpers.applyModifierUpdate
import composehelpers.endRowGroups
import composehelpers.updateCompositeKeyHash
import theme.stringResource

class SignInIconContentLambda(
    private val iconRes: Int,
    private val textRes: Int,
    private val color: Long
) : Function2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        // Example: changed 2 masks with 0xb to 2, and when C() is true only Q() runs and nothing
        // is drawn; changed 3 masks to 3 and the row is drawn.
        if ((changed and 0xb) == 2 && (composer as n_2).C()) {
            composer.Q()
        } else {
            val modifierCompanion = androidx.compose.ui.m_2.a
            val rowModifier: Modifier = o0_2.d(modifierCompanion, 1.0f)
            val arrangement = androidx.compose.foundation.layout.j_2.i(16, androidx.compose.ui.b_2.n)
            val verticalAlignment = androidx.compose.ui.b_2.k
            val composerImpl = composer as n_2
            // Row layout with a 16dp spaced icon and text
            composerImpl.X(693286680)
            val measurePolicy: MeasurePolicy = j0_2.a(arrangement, verticalAlignment, composerImpl)
            composerImpl.X(-1323940314)
            // The value of P is captured before the node is set up, so the check below compares it
            // with L() afterwards.
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.p()
            val nodeFactory = androidx.compose.ui.node.g_2.b
            val modifierUpdate = androidx.compose.ui.layout.r_2.i(rowModifier)
            if (composerImpl.a !is androidx.compose.runtime.d_2) {
                u.x()
            }
            composerImpl.a0()
            // When O is true a new node comes from nodeFactory through o; otherwise l0() is called
            // instead.
            if (composerImpl.O) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.l0()
            }
            u.H(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.g)
            u.H(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
            // The key hash is written when O is true or when L() differs from the value captured
            // earlier; an equal value with O false skips the write.
            if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            applyModifierUpdate(0, modifierUpdate, A0_2(composerImpl), composerImpl, 2058660585)
            // The icon comes from iconRes; the same color and the value 5 go into both the filter
            // below and the l_2 value passed to the image call.
            val painter = androidx.work.impl.model.f_2.O(composerImpl, iconRes)
            val iconModifier: Modifier = o0_2.n(modifierCompanion, 20)
            val contentScale = androidx.compose.ui.layout.g_2.e
            val sdkInt = Build.VERSION.SDK_INT
            val filter: ColorFilter
            // On API level 29 and above the filter comes from n_2.a.a; below it, a
            // PorterDuffColorFilter is built from the int color given by C_2.x and the PorterDuff
            // mode given by C_2.z.
            if (sdkInt >= 29) {
                filter = androidx.compose.ui.graphics.n_2.a.a(color, 5)
            } else {
                val argb = androidx.compose.ui.graphics.C_2.x(color)
                val mode = androidx.compose.ui.graphics.C_2.z(5)
                filter = PorterDuffColorFilter(argb, mode)
            }
            androidx.compose.foundation.i_2.c(
                painter,
                null,
                iconModifier,
                null,
                contentScale,
                0.0f,
                androidx.compose.ui.graphics.l_2(color, 5, filter),
                composerImpl,
                25016,
                40
            )
            // The label text comes from textRes, uses the same color as the icon, and takes the n
            // field of the V3_2 value read from the composer via m(X3_2.a).
            G3_2.b(
                stringResource(composerImpl, textRes),
                null,
                color,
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
                (composerImpl.m(X3_2.a) as V3_2).n,
                composerImpl,
                0,
                0,
                65530
            )
            // endRowGroups runs last, after the image and the text are emitted, so both sit inside
            // the row.
            endRowGroups(composerImpl, false, true, false, false)
        }
    }
}
