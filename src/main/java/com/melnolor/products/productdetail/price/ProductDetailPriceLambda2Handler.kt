/*
 * Callback that takes a String and discards it without any effect.
 */
package com.melnolor.products.productdetail.price

@Suppress("ktlint")
internal object ProductDetailPriceLambda2Handler : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
