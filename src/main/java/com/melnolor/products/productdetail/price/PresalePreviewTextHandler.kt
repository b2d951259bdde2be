/*
 * Private singleton function that receives a string argument and discards it.
 */
package com.melnolor.products.productdetail.price

private object PresalePreviewTextHandler : (String) -> Unit {
    override fun invoke(it: String) {}
}
