/*
 * No-argument callback with an empty body, passed as onBecomeMemberClick.
 */
package com.melnolor.products.productdetail.price

@Suppress("ktlint")
internal object ProductDetailPriceLambda1Action : () -> Unit {
    override fun invoke() {
    }
}
