/*
 * Callback that receives a String, ignores it and does nothing.
 */
package com.melnolor.products.productdetail.price

@Suppress("ktlint")
internal object ProductDetailPriceLambda1Handler : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
