/*
 * Deals list entry wrapping a RefactorProduct, compared by equality in DealsDiffCallback.
 */
package com.melnolor.deals

import com.norvotec.refactormodel.RefactorProduct

data class ProductListItem(
    val product: RefactorProduct
) : DealsListItem()
