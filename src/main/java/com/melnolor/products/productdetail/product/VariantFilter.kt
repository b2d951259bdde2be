/*
 * Keeps a variant only when both productId and label are non-null, the two fields VariantMapper
 * reads with !!.
 */
package com.melnolor.products.productdetail.product

import com.norvotec.refactormodel.RefactorVariantItem

internal object VariantFilter : Function1<RefactorVariantItem, Boolean> {
    override fun invoke(it: RefactorVariantItem): Boolean {
        if (it.productId != null && it.label != null) return true
        return false
    }
}
