/*
 * Wraps a product and a click handler as a no-argument function, and invoking it calls onClick
 * with product whatever value kind holds.
 */
package com.melnolor.home.swipetolike

import com.norvotec.refactormodel.RefactorProduct

class ProductClickAction(
    val kind: Int,
    val product: RefactorProduct,
    val onClick: (RefactorProduct) -> Unit
) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> {
                onClick(product)
            }
            else -> {
                onClick(product)
            }
        }
    }
}
