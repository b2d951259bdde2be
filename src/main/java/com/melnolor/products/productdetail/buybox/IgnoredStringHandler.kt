/*
 * Accepts any String and does nothing, for places that need a (String) -> Unit with no effect.
 */
package com.melnolor.products.productdetail.buybox

internal object IgnoredStringHandler : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
