/*
 * Maps every product to a list content-type label that depends only on the constructor value: 0
 * gives product_checkbox and any other value gives product.
 */
package com.melnolor.products.wishlist

import com.norvotec.refactormodel.RefactorProduct

internal class ProductContentType(
    val contentType: Int,
) : Function1<RefactorProduct, String> {
    override fun invoke(product: RefactorProduct): String {
        return when (contentType) {
            0 -> "product_checkbox"
            else -> "product"
        }
    }
}
