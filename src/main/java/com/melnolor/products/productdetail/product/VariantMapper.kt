/*
 * Turns one variant item into its horizontal-selector UI state. It shows the special price when
 * one is set and the regular price otherwise, and enables only the variant whose productId equals
 * the constructor's productId.
 */
package com.melnolor.products.productdetail.product

import com.norvotec.formatAsCurrency
import com.norvotec.refactormodel.RefactorVariantItem

internal class VariantMapper(private val productId: Int) : Function1<RefactorVariantItem, HorizontalVariantUiState> {
    override fun invoke(item: RefactorVariantItem): HorizontalVariantUiState {
        val specialPrice = item.specialPrice
        val isSpecial = specialPrice != null
        // Only null counts as no special price, so a special price of 0 is still shown and flagged
        // as special.
        val itemPrice = if (!isSpecial) item.price else specialPrice
        return HorizontalVariantUiState(
            id = item.productId!!,
            label = item.label!!,
            priceText = itemPrice.formatAsCurrency(),
            enabled = item.productId == productId,
            stockAvailable = item.inStock,
            isSpecialPrice = isSpecial,
        )
    }
}
