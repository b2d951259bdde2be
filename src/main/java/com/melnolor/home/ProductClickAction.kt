package com.melnolor.home

import com.norvotec.refactormodel.RefactorProduct

// A simple wrapper that triggers a callback when a product is clicked
// Tells the parent which product was tapped and where it is; mode 1 passes the position first
internal class ProductClickAction(
    private val callback: (Any?, Any?) -> Unit,
    private val product: RefactorProduct,
    private val position: Int,
    private val mode: Int,
) : () -> Unit {

    /**
     * Takes position before product and fixes mode 1, so the callback receives (position,
     * product).
     */
    constructor(callback: (Any?, Any?) -> Unit, position: Int, product: RefactorProduct) :
        this(callback, product, position, 1)

    override fun invoke() {
        // Any mode other than 1 passes (product, position).
        when (mode) {
            0 -> this.callback(product, position)
            1 -> this.callback(position, product)
            else -> this.callback(product, position)
        }
    }
}
