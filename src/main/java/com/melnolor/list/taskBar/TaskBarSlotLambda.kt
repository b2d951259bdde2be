/*
 * Stores the arguments of one of three composables and calls it again with a composer:
 * FilterButton for variant 0, SortButton for 1 and ProductTiles.ProductListItem for any other
 * value. The product field holds either the click callback or the RefactorProduct, and each branch
 * casts it back.
 */
package com.melnolor.list.taskBar

import androidx.compose.runtime.j_2
import androidx.compose.ui.Modifier
import com.melnolor.list.product.ProductTiles
import com.norvotec.refactormodel.RefactorProduct

/**
 * Recompose callback shared by three composables; [variant] selects which one is restarted.
 */
class TaskBarSlotLambda private constructor(
    val variant: Int,
    val product: Any,
    val modifier: Modifier,
    val enable: Boolean,
    val changed: Int
) : (j_2, Int) -> Unit {

    constructor(product: RefactorProduct, modifier: Modifier, enable: Boolean, changed: Int) :
        this(2, product, modifier, enable, changed)

    /**
     * Callers must pass 0 or 1 here. Any other value routes to the RefactorProduct branch, where
     * casting the stored callback throws a ClassCastException.
     */
    constructor(onClick: () -> Unit, enable: Boolean, modifier: Modifier, changed: Int, variant: Int) :
        this(variant, onClick, modifier, enable, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, recomposeFlags: Int) {
        when (variant) {
            0 -> {
                val onClick = product as () -> Unit
                val flags = androidx.compose.runtime.u.J(changed or 1)
                TaskBarComponents.FilterButton(flags, composer, modifier, onClick, enable)
            }
            1 -> {
                val onClick = product as () -> Unit
                val flags = androidx.compose.runtime.u.J(changed or 1)
                TaskBarComponents.SortButton(flags, composer, modifier, onClick, enable)
            }
            else -> {
                val item = product as RefactorProduct
                // As in the button branches, the stored changed value gets bit 0 set before u.J is
                // applied.
                val flags = androidx.compose.runtime.u.J(changed or 1)
                ProductTiles.ProductListItem(item, modifier, enable, composer, flags)
            }
        }
    }
}
