/*
 * Draws a label and an icon whose layout depends on mode. Mode 0 emits a row with the text from
 * textResId, a weighted spacer, and the icon from iconResId tinted with the color of the w0_2.a
 * local. Any other mode draws only an icon, tinted with the color scheme's q color. In both paths
 * the tint becomes a color filter chosen by SDK level.
 */
package com.melnolor.account.affiliate.composables

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.G3_2
import androidx.compose.material3.g0_2
import androidx.compose.material3.i0_2
import androidx.compose.material3.w0_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.C_2
import helpers.ComposeHelpers
import kotlin.jvm.functions.Function2
import ui.UiComponents

/**
 * mode separates only 0 from every other value; for example, both 1 and 7 take the icon-only path.
 */
class ProductIconLabel(
    val textResId: Int,
    val iconResId: Int,
    val mode: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // This uses the same skip test as the other content classes: the body is skipped
                // only when changed and 11 equals 2 and C() returns true.
                if (changed and 11 != 2 || !(composer as ComposerImpl).C()) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.X(693286680)
                    val content = Modifier
                    val rowMeasurePolicy = j0_2.a(
                        androidx.compose.foundation.layout.j_2.a,
                        androidx.compose.ui.b_2.j,
                        composerImpl
                    )
                    composerImpl.X(-1323940314)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.p()
                    val layoutConstructor = androidx.compose.ui.node.g_2.b
                    val materializer = androidx.compose.ui.layout.r_2.i(content)
                    if (composerImpl.a !is androidx.compose.runtime.d_2) {
                        androidx.compose.runtime.u.x()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.o(layoutConstructor)
                    } else {
                        composerImpl.l0()
                    }
                    androidx.compose.runtime.u.H(composerImpl, rowMeasurePolicy, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.u.H(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                    // As in the other layouts, the hash is rewritten only when O is set or L()
                    // differs from the captured hash.
                    if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeHelpers.materializeModifier(0, materializer, A0_2(composerImpl), composerImpl, 2058660585)

                    // The visible text and the icon's content description further down both come
                    // from textResId, and each is resolved separately.
                    G3_2.b(
                        UiComponents.stringResource(composerImpl, textResId), null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070
                    )

                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
                    }

                    // Weighted spacer pushing the icon to the end of the row
                    androidx.compose.foundation.layout.k_2.d(
                        composerImpl,
                        o0_2.b(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), 24f, 0.0f, 2)
                    )

                    // From Build.VERSION.SDK_INT 29 upward, the filter comes from n_2.a.a. Below
                    // that, a PorterDuffColorFilter is built from the same tint and the PorterDuff
                    // mode returned by C_2.z(5). l_2 then wraps the filter together with the tint
                    // and 5.
                    val painter = androidx.work.impl.model.f_2.O(composerImpl, iconResId)
                    val label = UiComponents.stringResource(composerImpl, textResId)
                    // The tint is read from the composition local w0_2.a, so it follows whatever
                    // value an enclosing provider sets.
                    val tint = (composerImpl.m(w0_2.a) as androidx.compose.ui.graphics.t).a

                    androidx.compose.foundation.i_2.c(
                        painter,
                        label,
                        null,
                        null,
                        null,
                        0.0f,
                        androidx.compose.ui.graphics.l_2(
                            tint,
                            5,
                            if (Build.VERSION.SDK_INT >= 29) {
                                androidx.compose.ui.graphics.n_2.a.a(tint, 5)
                            } else {
                                PorterDuffColorFilter(C_2.x(tint), C_2.z(5))
                            }
                        ),
                        composerImpl,
                        8,
                        60
                    )

                    // Closes the row that was opened at the start of mode 0.
                    ComposeHelpers.endLayout(composerImpl, false, true, false, false)
                } else {
                    (composer as ComposerImpl).Q()
                }
            }
            else -> {
                if (changed and 11 != 2 || !(composer as ComposerImpl).C()) {
                    // In this variant the first resource is the icon and the second the label
                    val painter = androidx.work.impl.model.f_2.O(composer, textResId)
                    val label = UiComponents.stringResource(composer, iconResId)
                    val colorSchemeLocal = i0_2.a
                    // This path takes its tint from the color scheme's q entry rather than from
                    // the w0_2.a local used in mode 0, so the two modes can tint differently.
                    val tint = ((composer as ComposerImpl).m(colorSchemeLocal) as g0_2).q

                    androidx.compose.foundation.i_2.c(
                        painter,
                        label,
                        null,
                        null,
                        null,
                        0.0f,
                        androidx.compose.ui.graphics.l_2(
                            tint,
                            5,
                            if (Build.VERSION.SDK_INT >= 29) {
                                androidx.compose.ui.graphics.n_2.a.a(tint, 5)
                            } else {
                                // The icon-only path uses the same SDK split as mode 0 for
                                // building its filter.
                                PorterDuffColorFilter(C_2.x(tint), C_2.z(5))
                            }
                        ),
                        composer,
                        8,
                        60
                    )
                } else {
                    (composer as ComposerImpl).Q()
                }
            }
        }
    }
}
