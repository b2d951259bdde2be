/*
 * Draws one cart product card from a CartProductItemState. The card modifier starts from
 * ClickableKt.b with state.onClick, takes a background from the colour-scheme object and gets a
 * layout callback kept in the composition. Inside, a row spaced by j_2.g(8) holds a remote image
 * and a weighted column with the title, an optional subtitle and
 * CartComposables.CartProductItemFooter. Both nested layouts repeat one sequence: pick a measure
 * policy, read density and layout direction, then either call u.x or emit the node and its
 * content.
 */
package com.melnolor.cart

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material.M1_2
import androidx.compose.material3.G3_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.runtime.Y0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import com.melnolor.compose.composables.ComposableWidgets
import helpers.ComposeHelpers

/**
 * state supplies every text, the image URL and the click callback, while compositionLocal is used
 * only to build the remembered layout callback.
 */
class CartProductItemContent(
    val state: CartProductItemState,
    val compositionLocal: androidx.compose.runtime.c0_2,
) : Function6<androidx.compose.foundation.layout.q_2, M1_2, Float, Float, androidx.compose.runtime.j_2, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.foundation.layout.q_2,
        it: M1_2,
        translateAnim: Float,
        alphaAnim: Float,
        composer: androidx.compose.runtime.j_2,
        changed: Int
    ) {
        // Nothing changed since the last composition: skip the group
        if ((0xa001 and changed) == 8192 && (composer as androidx.compose.runtime.n_2).C()) {
            (composer as androidx.compose.runtime.n_2).Q()
        } else {
            val modifierCompanion = Modifier
            // Built from the bare Modifier companion on every pass, so the card always uses the
            // current state's onClick; false, null and 7 pass through unchanged.
            val cardOnClick = ClickableKt.b(modifierCompanion, false, null, state.onClick, 7)

            // The same local is read again for the subtitle colour, so the card background (field
            // p) and the subtitle colour (field s) come from one g0_2 object.
            val colorSchemeLocal: Y0_2 = androidx.compose.material3.i0_2.a
            val composerImpl = composer as androidx.compose.runtime.n_2
            val cardModifier = androidx.compose.foundation.i_2.e(
                cardOnClick,
                (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g0_2).p,
                androidx.compose.ui.graphics.C_2.a
            )

            // Remembered layout callback writing into the shared state
            composerImpl.X(2132742302)
            // Only when L returns exactly the i_2.a marker is a new CartMeasureCallback built and
            // stored with i0; any other value is used as is, so the callback keeps the
            // compositionLocal from the pass that created it.
            var rememberedCallback = composerImpl.L()
            if (rememberedCallback === androidx.compose.runtime.i_2.a) {
                rememberedCallback = CartMeasureCallback(compositionLocal, 0)
                composerImpl.i0(rememberedCallback)
            }
            // Unchecked cast: anything other than a Function1 in this slot throws
            // ClassCastException.
            val layoutCallback = rememberedCallback as Function1<*, *>
            composerImpl.t(false)

            // Each call wraps the inner result: card modifier, then r_2.k with the callback, then
            // o0_2.d with 1.0f, then k_2.p with 16; reordering changes which wrapper applies to
            // which.
            val parentModifier = androidx.compose.foundation.layout.k_2.p(
                androidx.compose.foundation.layout.o0_2.d(
                    androidx.compose.ui.layout.r_2.k(cardModifier, layoutCallback), 1.0f
                ), 16
            )

            val horizontalArrangement = androidx.compose.foundation.layout.j_2.g(8)
            composerImpl.X(693286680)
            val rowColumnMeasurePolicy0: MeasurePolicy = androidx.compose.foundation.layout.j0_2.a(
                horizontalArrangement, androidx.compose.ui.b_2.j, composerImpl
            )

            composerImpl.X(-1323940314)
            val density = composerImpl.P
            val layoutDirection = composerImpl.p()

            val factory = androidx.compose.ui.node.g_2.b
            val materializedModifier = androidx.compose.ui.layout.r_2.i(parentModifier)
            // Computed once and reused for the column; when composerImpl.a is not a d_2, u.x is
            // called and nothing inside the card, not even the image, is emitted.
            val hasApplier = composerImpl.a is androidx.compose.runtime.d_2

            if (!hasApplier) {
                androidx.compose.runtime.u.x()
            } else {
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.o(factory)
                } else {
                    composerImpl.l0()
                }

                val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                androidx.compose.runtime.u.H(composerImpl, rowColumnMeasurePolicy0, setMeasurePolicy)

                val setLocalMap = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.u.H(composerImpl, layoutDirection, setLocalMap)

                val setKeyHash = androidx.compose.ui.node.g_2.j
                // Runs only when O is set or the stored slot value differs from density; density
                // is passed both as the first and third argument.
                if (composerImpl.O || composerImpl.L() != density) {
                    ComposeHelpers.setCompositeKeyHash(density, composerImpl, density, setKeyHash)
                }
                ComposeHelpers.startContent(
                    0,
                    materializedModifier,
                    androidx.compose.runtime.A0_2(composerImpl),
                    composerImpl,
                    2058660585
                )

                // One modifier built from 90 and 60 serves as both the third and fourth
                // RemoteImage argument, beside state.imageUrl.
                val imageModifier = androidx.compose.foundation.layout.o0_2.o(modifierCompanion, 90, 60)

                ComposableWidgets.RemoteImage(
                    null,
                    state.imageUrl,
                    imageModifier,
                    imageModifier,
                    null,
                    false,
                    composerImpl,
                    28032,
                    33
                )

                if (!(1.0f > 0.0)) {
                    val message = ComposeHelpers.concat("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // With true as its second argument, the weight element gives the column the space
                // left beside the image; 1.0f passes through a_2.V with Float.MAX_VALUE first.
                val columnModifier = LayoutWeightElement(kotlin.ranges.a_2.V(1.0f, Float.MAX_VALUE), true)

                composerImpl.X(-483455358)
                val rowColumnMeasurePolicy1: MeasurePolicy = androidx.compose.foundation.layout.u.a(
                    androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.m, composerImpl
                )

                composerImpl.X(-1323940314)
                val density1 = composerImpl.P
                val layoutDirection1 = composerImpl.p()

                val materializedModifier1 = androidx.compose.ui.layout.r_2.i(columnModifier)

                if (!hasApplier) {
                    androidx.compose.runtime.u.x()
                } else {
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.o(factory)
                    } else {
                        composerImpl.l0()
                    }

                    androidx.compose.runtime.u.H(composerImpl, rowColumnMeasurePolicy1, setMeasurePolicy)

                    androidx.compose.runtime.u.H(composerImpl, layoutDirection1, setLocalMap)

                    if (composerImpl.O || composerImpl.L() != density1) {
                        ComposeHelpers.setCompositeKeyHash(density1, composerImpl, density1, setKeyHash)
                    }
                    ComposeHelpers.startContent(
                        0,
                        materializedModifier1,
                        androidx.compose.runtime.A0_2(composerImpl),
                        composerImpl,
                        2058660585
                    )

                    val typographyLocal: Y0_2 = X3_2.a
                    val typography0 = (composerImpl.m(typographyLocal) as V3_2).k
                    G3_2.b(
                        state.title,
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
                        2,
                        false,
                        2,
                        0,
                        null,
                        typography0,
                        composerImpl,
                        0,
                        3120,
                        55294
                    )
                    composerImpl.X(869464382)

                    val subTitle = state.subTitle
                    // A null subTitle draws nothing, but the X(869464382) call above and the
                    // t(false) below run either way, so the surrounding sequence is identical in
                    // both cases.
                    if (subTitle != null) {
                        val typography1 = (composerImpl.m(typographyLocal) as V3_2).l
                        G3_2.b(
                            subTitle,
                            null,
                            (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g0_2).s,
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
                            typography1,
                            composerImpl,
                            0,
                            0,
                            65530
                        )
                    }
                    composerImpl.t(false)

                    // The footer gets the whole state and is the column's last child.
                    CartComposables.CartProductItemFooter(state, composerImpl, 0)

                    // These closing calls run only on the path where the applier check passed and
                    // pair with the X and startContent calls made on the way in, so adding or
                    // removing a nesting level means changing both ends together.
                    composerImpl.t(false)
                    composerImpl.t(true)
                    ComposeHelpers.endGroups(composerImpl, false, false, false, true)
                    composerImpl.t(false)
                    composerImpl.t(false)
                }
            }
        }
    }
}
