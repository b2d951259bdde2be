package com.melnolor.account.affiliate.composables

import com.norvotec.refactormodel.RefactorProduct

// Uses the product id as the stable key of a list item; a missing id is an error.
internal object ProductIdKey : (index: Int, product: RefactorProduct) -> Any {

    /**
     * Throws IllegalArgumentException for a null id; index is ignored.
     */
    override fun invoke(index: Int, product: RefactorProduct): Any = requireNotNull(product.id)
}
