/*
 * Passes a viewed product and its index straight through to the supplied callback.
 */
package com.melnolor.list.product

import com.norvotec.refactormodel.RefactorProduct

internal fun notifyProductViewed(
    onProductViewed: (RefactorProduct, Int) -> Unit,
    product: RefactorProduct,
    index: Int,
) {
    onProductViewed(product, index)
}
