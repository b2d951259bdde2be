/*
 * Private singleton function that takes no arguments and does nothing when called.
 */
package com.melnolor.products.productdetail.price

private object FastDispatchPreviewNoOp1 : () -> Unit {
    override fun invoke() = Unit
}
