/*
 * Private singleton function that accepts a string and ignores it entirely.
 */
package com.melnolor.products.productdetail.price

private object FastDispatchPreviewTextHandler : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
