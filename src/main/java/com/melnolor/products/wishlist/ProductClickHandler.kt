/*
 * Adapts a product-and-index callback to a WishlistClickHandler by forwarding only the product and
 * dropping the index.
 */
package com.melnolor.products.wishlist

import com.norvotec.refactormodel.RefactorProduct

class ProductClickHandler(
    val onClickedProduct: WishlistClickHandler,
) : Function2<RefactorProduct, Int, Unit> {
    override fun invoke(
        product: RefactorProduct,
        index: Int,
    ) {
        onClickedProduct.invoke(product)
    }
}
