/*
 * Draws one navigation item's picture by building layout nodes directly on the composer, and for a
 * nonzero caseIndex also draws its text. Both branches first skip drawing when value masked with
 * 0xb equals 2 and composer.C() returns true. The labelled branch builds a column node, then a box
 * node inside it that holds the image, then a text element reading item.label. Each node follows
 * the same sequence: create or reuse, set properties, then materialize.
 */
package app.navigation

import androidx.compose.foundation.i_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.u
import androidx.compose.material3.G3_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.m_2
import androidx.compose.ui.layout.r_2
import composehelpers.LayoutNodeHelpers

/**
 * Content of a navigation item: case 0 shows only the image, any other case shows the image
 * in a box above its label.
 */
class ImageLabelLambda(
    val item: NavigationItem,
    val caseIndex: Int,
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, value: Int) {
        if (caseIndex != 0) {
            // On this path Q() is called and nothing is emitted, so none of the node setup below
            // runs.
            if ((value and 0xb) == 2 && (composer as n_2).C()) {
                (composer as n_2).Q()
                return
            }
            val alignment = androidx.compose.ui.b_2.n
            // Shadows the parameter with its n_2 cast so the node calls below can use it directly.
            val composer = composer as n_2
            composer.X(-483455358)
            val _layoutModifier = m_2.a
            val columnMeasurePolicy = u.a(androidx.compose.foundation.layout.j_2.c, alignment, composer)
            composer.X(-1323940314)
            val currentCompositeKeyHash = composer.P
            val currentCompositionLocalMap = composer.p()
            val constructor = androidx.compose.ui.node.g_2.b
            val _materialized = r_2.i(_layoutModifier)
            // Computed once here; the box node below reuses this result instead of reading
            // composer.a again.
            val validApplier = composer.a is d_2
            if (!validApplier) {
                androidx.compose.runtime.u.x()
                throw (NullPointerException())
            }
            // When composer.O is true the node is created with o(constructor), otherwise l0() is
            // called. This comes before the H calls that set the measure policy and composition
            // locals.
            composer.a0()
            if (composer.O) {
                composer.o(constructor)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.g
            androidx.compose.runtime.u.H(composer, columnMeasurePolicy, setMeasurePolicy)
            val setResolvedCompositionLocals = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.u.H(composer, currentCompositionLocalMap, setResolvedCompositionLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
            // The key hash is written only when composer.O is true or the stored L() differs from
            // the hash read above. For example, a stored value equal to currentCompositeKeyHash
            // with O false skips the call.
            if (composer.O || composer.L() != currentCompositeKeyHash) {
                LayoutNodeHelpers.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            LayoutNodeHelpers.materializeLayout(0, _materialized, A0_2(composer), composer, 2058660585)
            val padding = 4f
            // The padded modifier goes only to the box. The image inside is built from the plain
            // _layoutModifier using o0_2.d with 1.0f and k_2.g with 1.625f.
            val _layoutModifier2 = k_2.p(_layoutModifier, padding)
            composer.X(733328855)
            val boxMeasurePolicy = o_2.c(androidx.compose.ui.b_2.a, false, composer)
            composer.X(-1323940314)
            val currentCompositeKeyHash2 = composer.P
            val currentCompositionLocalMap2 = composer.p()
            val _materialized2 = r_2.i(_layoutModifier2)
            if (!validApplier) {
                androidx.compose.runtime.u.x()
                throw (NullPointerException())
            }
            composer.a0()
            if (composer.O) {
                composer.o(constructor)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.u.H(composer, boxMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.u.H(composer, currentCompositionLocalMap2, setResolvedCompositionLocals)
            if (composer.O || composer.L() != currentCompositeKeyHash2) {
                LayoutNodeHelpers.updateCompositeKeyHash(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setCompositeKeyHash)
            }
            LayoutNodeHelpers.materializeLayout(0, _materialized2, A0_2(composer), composer, 2058660585)
            i_2.c(
                coil.compose.b_2.f(item.imageUrl, null, null, composer, 0, 30),
                null,
                k_2.g(o0_2.d(_layoutModifier, 1.0f), 1.625f),
                null,
                androidx.compose.ui.layout.g_2.b,
                0.0f,
                null,
                composer,
                25008,
                104,
            )
            // Called once after the box contents and again after the label, giving one call for
            // each of the two nodes started above.
            LayoutNodeHelpers.endLayoutGroups(composer, false, true, false, false)
            // The label reuses padding 4f as the first value and 8f as the second, applied to the
            // unpadded base modifier rather than the box's.
            val labelModifier = k_2.q(_layoutModifier, padding, 8f)
            // The text style is read through composer.m(X3_2.a) and cast to V3_2, so a value of
            // another type throws here.
            val labelStyle = (composer.m(X3_2.a) as V3_2).l
            G3_2.b(
                item.label,
                labelModifier,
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
                labelStyle,
                composer,
                0,
                0,
                65532,
            )
            LayoutNodeHelpers.endLayoutGroups(composer, false, true, false, false)
        } else {
            // Same skip check as the labelled branch.
            if ((value and 0xb) == 2 && (composer as n_2).C()) {
                (composer as n_2).Q()
                return
            }
            // Built from m_2.a with 42f, then 8f. This branch starts no column or box groups, so
            // it needs no endLayoutGroups calls.
            val modifier = k_2.p(o0_2.n(m_2.a, 42f), 8f)
            i_2.c(
                coil.compose.b_2.f(item.imageUrl, null, androidx.compose.ui.layout.g_2.a, composer, 3072, 22),
                null,
                modifier,
                null,
                null,
                0.0f,
                null,
                composer,
                432,
                120,
            )
        }
    }
}
