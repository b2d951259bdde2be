/*
 * Private singleton function with no parameters that does nothing when invoked.
 */
package com.melnolor.products.productdetail.price

private object PresalePreviewNoOp1 : () -> Unit {
    override fun invoke() = Unit
}
