/*
 * Private singleton function taking no arguments; calling it has no effect.
 */
package com.melnolor.products.productdetail.price

private object FreeShipPreviewNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
