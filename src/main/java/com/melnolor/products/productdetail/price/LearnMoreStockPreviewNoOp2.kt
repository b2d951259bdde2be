/*
 * Private singleton function with no parameters that does nothing on invoke.
 */
package com.melnolor.products.productdetail.price

private object LearnMoreStockPreviewNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
