/*
 * Draws a full-width icon button labelled by the first argument, whose click runs a
 * ReviewClickAction built from state, goToReview and rating. switchField 0 uses the Outlined
 * variant with the f and p colors read from i0_2.a; any other value uses Solid with the g and f
 * colors. On each call the flags are tested for an early skip. Otherwise the click action is taken
 * from L() and rebuilt when a dependency changed, then passed to ComposableWidgets.IconButton.
 */
package com.melnolor.orderhistory.list

import com.melnolor.compose.composables.ComposableWidgets
import com.melnolor.compose.composables.MelnolorIconButtonVariant

class ReviewButtonContent(
    @JvmField val state: ProductRatingItem,
    @JvmField val goToReview: Function4<String, Float, String, String, Unit>,
    @JvmField val rating: Float,
    @JvmField val iconResId: Int,
    @JvmField val switchField: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The index given to ReviewClickAction is 0 in this branch and 1 in the other.
        when (switchField) {
            0 -> {
                val buttonLabel = p1 as String
                val composer = p2 as androidx.compose.runtime.j_2
                var changed = (p3 as Number).toInt()
                // Example: changed = 0 with g(buttonLabel) true becomes 4; with it false, 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as androidx.compose.runtime.n_2).g(buttonLabel)) 4 else 2
                }
                // Example: changed = 18 gives 18 and 0x5b = 18, a skip candidate; changed = 20
                // gives 16, so the button is drawn.
                if ((changed and 0x5b) == 18 && (composer as androidx.compose.runtime.n_2).C()) {
                    composer.Q()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.n_2
                    composerImpl.X(87228814)
                    val stateChanged = composerImpl.g(state)
                    // Non-short-circuit or evaluates g(state), g(goToReview) and d(rating) on
                    // every call.
                    val invalid = stateChanged or composerImpl.g(goToReview) or composerImpl.d(rating)
                    var onClick = composerImpl.L()
                    // A new action is built and stored through i0 when a dependency changed or L()
                    // returns i_2.a.
                    if (invalid || onClick === androidx.compose.runtime.i_2.a) {
                        onClick = ReviewClickAction(state, goToReview, rating, 0)
                        composerImpl.i0(onClick)
                    }
                    composerImpl.t(false)
                    val modifier = androidx.compose.foundation.layout.o0_2.d(androidx.compose.ui.m_2.a, 1.0f)
                    val colorSchemeLocal = androidx.compose.material3.i0_2.a
                    val buttonColor = (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g0_2).f
                    val labelColor = (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g0_2).p
                    val variant = MelnolorIconButtonVariant.Outlined
                    // Example: changed = 4 shifts to 0x800, is masked by 0x1c00 to 0x800 and ORed
                    // with 0x180030, giving 0x180830.
                    ComposableWidgets.IconButton(
                        onClick as Function0<Unit>, modifier, buttonColor, buttonLabel, iconResId, labelColor, variant,
                        composerImpl, ((changed shl 9) and 0x1c00) or 0x180030
                    )
                }
            }
            else -> {
                val label = p1 as String
                val composer = p2 as androidx.compose.runtime.j_2
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as androidx.compose.runtime.n_2).g(label)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && (composer as androidx.compose.runtime.n_2).C()) {
                    composer.Q()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.n_2
                    // This branch uses its own group key, distinct from the 0 branch.
                    composerImpl.X(909876625)
                    val stateChanged = composerImpl.g(state)
                    val invalid = stateChanged or composerImpl.g(goToReview) or composerImpl.d(rating)
                    var onClick = composerImpl.L()
                    if (invalid || onClick === androidx.compose.runtime.i_2.a) {
                        onClick = ReviewClickAction(state, goToReview, rating, 1)
                        composerImpl.i0(onClick)
                    }
                    composerImpl.t(false)
                    val modifier = androidx.compose.foundation.layout.o0_2.d(androidx.compose.ui.m_2.a, 1.0f)
                    val colorSchemeLocal = androidx.compose.material3.i0_2.a
                    // The colors are swapped relative to the 0 branch: f fills the label here but
                    // the button there.
                    val buttonColor = (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g0_2).g
                    val labelColor = (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g0_2).f
                    val variant = MelnolorIconButtonVariant.Solid
                    ComposableWidgets.IconButton(
                        onClick as Function0<Unit>, modifier, buttonColor, label, iconResId, labelColor, variant,
                        composerImpl, ((changed shl 9) and 0x1c00) or 0x180030
                    )
                }
            }
        }
        return Unit
    }
}
