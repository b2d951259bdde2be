/*
 * Private singleton function that receives a string and discards it unused.
 */
package com.melnolor.products.productdetail.price

private object FreeShipPreviewTextHandler : (String) -> Unit {
    override fun invoke(it: String) {}
}
