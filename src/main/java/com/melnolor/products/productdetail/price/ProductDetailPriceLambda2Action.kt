/*
 * No-argument callback whose empty body makes invoking it have no effect.
 */
package com.melnolor.products.productdetail.price

@Suppress("ktlint")
internal object ProductDetailPriceLambda2Action : () -> Unit {
    override fun invoke() {
    }
}
