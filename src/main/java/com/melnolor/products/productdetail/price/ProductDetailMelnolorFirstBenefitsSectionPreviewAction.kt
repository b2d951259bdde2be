/*
 * A private no-op action object; invoking it does nothing.
 */
package com.melnolor.products.productdetail.price

private object ProductDetailMelnolorFirstBenefitsSectionPreviewAction : () -> Unit {
    override fun invoke() = Unit
}
