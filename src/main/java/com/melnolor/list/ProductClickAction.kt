/*
 * Turns a two-value click callback plus a fixed position and product into a no-argument action.
 * The constructor you pick decides which order the two values are passed back in.
 */
package com.melnolor.list

import com.norvotec.refactormodel.RefactorProduct

class ProductClickAction : () -> Unit {
    // 0 passes (position, product) to the callback, 1 passes (product, position)
    val mode: Int
    val onProductClicked: (Any, Any) -> Unit
    val position: Int
    val product: RefactorProduct

    /**
     * Arguments in the order (callback, position, product) select mode 0. For example, position 3
     * makes invoke call callback(3, product).
     */
    constructor(onProductTileClicked: (Any, Any) -> Unit, position: Int, product: RefactorProduct) {
        mode = 0
        onProductClicked = onProductTileClicked
        this.position = position
        this.product = product
    }

    /**
     * Arguments in the order (callback, product, position) select mode 1, so the same inputs
     * produce callback(product, 3).
     */
    constructor(onProductClicked: (Any, Any) -> Unit, product: RefactorProduct, position: Int) {
        mode = 1
        this.onProductClicked = onProductClicked
        this.product = product
        this.position = position
    }

    override fun invoke() {
        when (mode) {
            0 -> onProductClicked(position, product)
            else -> onProductClicked(product, position)
        }
    }
}
