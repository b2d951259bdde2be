/*
 * Draws one product row of a lazy list. The row is chosen by the index argument from the fixed
 * products list, gets a ProductClickAction for the shared onProductClicked, and is passed to
 * ProductPromoBadge.
 */
package com.melnolor.list

import androidx.compose.ui.Modifier
import com.melnolor.list.product.ProductPromoBadge
import com.norvotec.refactormodel.RefactorProduct

class ProductItemContent(val products: List<RefactorProduct>,
                         val onProductClicked: (Any, Any) -> Unit) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val rowScope = p1 as androidx.compose.foundation.lazy.c_2
        val index = (p2 as Number).toInt()
        val composer = p3 as androidx.compose.runtime.j_2
        var bitmask = (p4 as Number).toInt()

        // When bits 0x70 of the flag word are clear, 32 or 16 is set from composer.e(index). The
        // value 32 later forces a fresh click action.
        if ((bitmask and 0x70) == 0) {
            bitmask = bitmask or if ((composer as androidx.compose.runtime.n_2).e(index)) 32 else 16
        }

        // If the masked flags equal 0x90 and C() returns true, only Q() runs and no badge is
        // drawn.
        if ((bitmask and 0x2D1) == 0x90 && (composer as androidx.compose.runtime.n_2).C()) {
            composer.Q()
        } else {
            // The index must lie within products; otherwise this throws IndexOutOfBoundsException.
            val product = products[index]
            val composerImpl = composer as androidx.compose.runtime.n_2
            composerImpl.X(-1161552811)

            val changed = composerImpl.g(onProductClicked) or ((bitmask and 0x70) == 32) or composerImpl.g(product)
            var lambda = composerImpl.L()
            // A new ProductClickAction is built and passed to i0 when the callback, the index flag
            // or the product changed, or when L() returned i_2.a. Otherwise the value from L() is
            // used as the action.
            if (changed || lambda === androidx.compose.runtime.i_2.a) {
                lambda = ProductClickAction(onProductClicked, index, product)
                composerImpl.i0(lambda)
            }

            @Suppress("UNCHECKED_CAST")
            val action = lambda as () -> Unit
            composerImpl.t(false)

            val modifierCompanion: Modifier = androidx.compose.ui.m_2.a
            // Only non-sponsored products get the "TEST_PRODUCT_CONTENT_LIST_ITEM" tag; sponsored
            // ones get only the k_2.q modifier.
            ProductPromoBadge(
                product,
                action,
                androidx.compose.foundation.layout.k_2.q(modifierCompanion, 8f, 6f).then(
                    if (!product.isSponsored) androidx.compose.ui.platform.G_2.l(modifierCompanion, "TEST_PRODUCT_CONTENT_LIST_ITEM") else modifierCompanion
                ),
                null,
                composerImpl,
                0,
                8
            )
        }
    }
}
