/*
 * Wraps a no-argument callback as a function object, forwarding each invocation unchanged.
 */
package com.melnolor.products.productdetail.price

internal class LearnMoreStockClick(
        private val onLearnMoreClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onLearnMoreClick()
    }
}
