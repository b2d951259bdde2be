/*
 * A product-and-index callback that ignores both arguments, for callers that require a handler.
 */
package com.melnolor.products.wishlist

import com.norvotec.refactormodel.RefactorProduct

internal class NoOpProductHandler : Function2<RefactorProduct, Int, Unit> {
    override fun invoke(
        p1: RefactorProduct,
        p2: Int,
    ) {
        // No operation
    }
}
