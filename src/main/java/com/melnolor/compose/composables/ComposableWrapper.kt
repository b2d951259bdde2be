/*
 * Stores the arguments for one of three content calls and picks among them by mode when invoked.
 * Modes 0 and 1 pass payload as a Modifier to ModifierComposables, and any other mode treats
 * payload as a RefactorProduct for ProductHelpers.ProductItem.
 */
package com.melnolor.compose.composables

import androidx.compose.ui.Modifier
import com.melnolor.list.product.ProductHelpers
import com.norvotec.refactormodel.RefactorProduct
import shared.ModifierComposables

class ComposableWrapper(
    val value: Int,
    val flags: Int,
    val mode: Int,
    val payload: Any?
) : Function2<androidx.compose.runtime.j_2, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.j_2, p2: Int) {
        // value and flags swap roles by mode: in mode 0, value goes through u.J with bit 0 set,
        // while in the other modes flags does. A payload of the wrong type throws
        // ClassCastException at its cast.
        when (mode) {
            0 -> {
                val changed = androidx.compose.runtime.u.J(value or 1)
                ModifierComposables.ModifierContent(changed, flags, p1, payload as Modifier)
            }
            1 -> {
                val changed = androidx.compose.runtime.u.J(flags or 1)
                ModifierComposables.ModifierContentWithCount(value, changed, p1, payload as Modifier)
            }
            else -> {
                val product = payload as RefactorProduct
                val changed = androidx.compose.runtime.u.J(flags or 1)
                ProductHelpers.ProductItem(product, value, p1, changed)
            }
        }
    }
}
