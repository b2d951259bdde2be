/*
 * Wraps a HorizontalVariantsState as a VariantAction, printing as Horizontal(state=...) rather
 * than the class name.
 */
package com.melnolor.products.productdetail.variants

import com.melnolor.products.productdetail.product.HorizontalVariantsState

data class HorizontalVariant(val state: HorizontalVariantsState) : VariantAction {
    override fun toString(): String = "Horizontal(state=$state)"
}
