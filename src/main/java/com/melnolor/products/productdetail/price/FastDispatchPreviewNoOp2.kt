/*
 * Private singleton function with no parameters whose invocation has no effect.
 */
package com.melnolor.products.productdetail.price

private object FastDispatchPreviewNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
