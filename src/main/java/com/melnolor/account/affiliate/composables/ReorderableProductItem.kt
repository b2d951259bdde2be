/*
 * Renders one product row in the reorderable affiliate list. The row holds a drag-handle icon,
 * whose modifier a_2.b builds from reorderState, followed by a column whose modifier a_2.c builds
 * from the same state and which holds the product item. Sharing reorderState ties both the handle
 * and the content to the list's reorder logic. The viewModel supplies both the selected state and
 * the click action for productIndex. topPadding and bottomPadding are applied only to the content
 * column, never to the handle.
 */
package com.melnolor.account.affiliate.composables

import actions.IndexedAction
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.w0_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.C_2
import com.melnolor.account.affiliate.AffiliateShopViewModel
import com.melnolor.list.product.ProductItemComposables
import com.norvotec.refactormodel.RefactorProduct
import helpers.ComposeHelpers
import kotlin.jvm.functions.Function4
import org.burnoutcrew.reorderable.ReorderableLazyListState

/**
 * Implements Function4 over a q_2, a Boolean, the composer and a change mask, and takes all of its
 * item data from the constructor.
 */
class ReorderableProductItem(
    val reorderState: ReorderableLazyListState,
    val topPadding: Int,
    val bottomPadding: Int,
    val product: RefactorProduct,
    val viewModel: AffiliateShopViewModel,
    val productIndex: Int
) : Function4<q_2, Boolean, Composer, Int, Unit> {
    override fun invoke(
        holder: q_2,
        isDragging: Boolean,
        composerScope: Composer,
        changed: Int
    ) {
        // The body is skipped only when changed and 0x281 (bits 1, 128 and 512) equals 128 and C()
        // returns true. For example, changed = 128 can skip, while 129 or 640 always runs the
        // body.
        if ((changed and 0x281) != 128 || !(composerScope as ComposerImpl).C()) {
            val content = Modifier
            // The row uses a width fraction of 1.0F. Its children are the handle first and then
            // the content column.
            val fillMaxWidth = o0_2.d(content, 1.0F)

            val composer = composerScope as ComposerImpl
            composer.X(693286680)

            val rowMeasurePolicy = j0_2.a(
                androidx.compose.foundation.layout.j_2.a,
                androidx.compose.ui.b_2.j,
                composer
            )

            composer.X(-1323940314)
            val compositeKeyHash = composer.P
            val localMap = composer.p()

            val layoutConstructor = androidx.compose.ui.node.g_2.b
            val materializer = androidx.compose.ui.layout.r_2.i(fillMaxWidth)
            // The applier is checked once and the result is reused when the content column is
            // emitted further down.
            val hasApplier = composer.a is androidx.compose.runtime.d_2

            if (!hasApplier) {
                androidx.compose.runtime.u.x()
                throw NullPointerException()
            }

            composer.a0()

            if (composer.O) {
                composer.o(layoutConstructor)
            } else {
                composer.l0()
            }

            val setMeasurePolicy = androidx.compose.ui.node.g_2.g
            androidx.compose.runtime.u.H(composer, rowMeasurePolicy, setMeasurePolicy)

            val setCompositionLocalMap = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.u.H(composer, localMap, setCompositionLocalMap)

            val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
            if (composer.O || composer.L() != compositeKeyHash) {
                ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }

            ComposeHelpers.materializeModifier(0, materializer, A0_2(composer), composer, 2058660585)

            val alignment = androidx.compose.ui.b_2.k

            // The handle is aligned vertically with b_2.k and padded by 12f through k_2.r before
            // a_2.b wraps that modifier with reorderState.
            val padding = androidx.compose.foundation.layout.k_2.r(
                VerticalAlignElement(alignment),
                12f,
                0.0F,
                2
            )

            val draggable = org.burnoutcrew.reorderable.a_2.b(padding, reorderState)

            // The handle image comes from a fixed drawable id. From SDK 29 upward it is tinted
            // through n_2.a.a; below that, a PorterDuffColorFilter is built from the same tint.
            val drawable = androidx.work.impl.model.f_2.O(composer, 2131231086)

            val tint = (composer.m(w0_2.a) as androidx.compose.ui.graphics.t).a
            val filter: ColorFilter
            if (Build.VERSION.SDK_INT >= 29) {
                filter = androidx.compose.ui.graphics.n_2.a.a(tint, 5)
            } else {
                val color = C_2.x(tint)
                val mode: PorterDuff.Mode = C_2.z(5)
                filter = PorterDuffColorFilter(color, mode)
            }

            // "Drag handle" is the content description, and draggable is the only modifier passed
            // to the image.
            androidx.compose.foundation.i_2.c(
                drawable,
                "Drag handle",
                draggable,
                null,
                null,
                0.0F,
                androidx.compose.ui.graphics.l_2(tint, 5, filter),
                composer,
                56,
                56
            )

            // The product content starts a drag after a long press
            val draggableItem = org.burnoutcrew.reorderable.a_2.c(
                androidx.compose.foundation.layout.k_2.t(
                    androidx.compose.foundation.layout.k_2.t(content, 0.0F, 0.0F, 8f, 0.0F, 11),
                    0.0F,
                    topPadding.toFloat(),
                    0.0F,
                    bottomPadding.toFloat(),
                    5
                ),
                reorderState
            )

            // The content column wraps draggableItem, which adds an inner 8f inset plus topPadding
            // and bottomPadding as floats; for example, 8 and 4 become 8.0f and 4.0f.
            composer.X(-483455358)

            val columnMeasurePolicy = androidx.compose.foundation.layout.u.a(
                androidx.compose.foundation.layout.j_2.c,
                androidx.compose.ui.b_2.m,
                composer
            )

            composer.X(-1323940314)
            val compositeKeyHash2 = composer.P
            val localMap2 = composer.p()

            val materializer2 = androidx.compose.ui.layout.r_2.i(draggableItem)
            if (!hasApplier) {
                androidx.compose.runtime.u.x()
                throw NullPointerException()
            }

            composer.a0()

            if (composer.O) {
                composer.o(layoutConstructor)
            } else {
                composer.l0()
            }

            androidx.compose.runtime.u.H(composer, columnMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.u.H(composer, localMap2, setCompositionLocalMap)

            if (composer.O || composer.L() != compositeKeyHash2) {
                ComposeHelpers.setCompositeKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash)
            }

            ComposeHelpers.materializeModifier(0, materializer2, A0_2(composer), composer, 2058660585)

            // Selection is recomputed on each pass from viewModel.selectedIndices. With
            // productIndex 3 and selected indices {1, 3}, the item is shown as selected.
            val isSelected = viewModel.selectedIndices.contains(productIndex)
            // IndexedAction binds productIndex, 1 and viewModel into the click handler, so each
            // callback carries this entry's own index.
            val onClick = IndexedAction(productIndex, 1, viewModel)

            ProductItemComposables.productItem(null, 0.0F, product, isSelected, onClick, composer, 0)

            // Closes the content column and then the row, in the reverse order from how they were
            // opened.
            ComposeHelpers.endLayout(composer, false, true, false, false)
            ComposeHelpers.endLayout(composer, false, true, false, false)
        } else {
            (composerScope as ComposerImpl).Q()
        }
    }
}
