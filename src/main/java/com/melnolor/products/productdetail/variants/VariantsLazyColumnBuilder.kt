/*
 * Fills a lazy list with one row per variant by handing a single VariantItemRenderer to items(),
 * which then draws each index from the same sorted list.
 */
package com.melnolor.products.productdetail.variants

import androidx.compose.foundation.lazy.LazyListScope
import com.norvotec.refactormodel.RefactorVariantItem

class VariantsLazyColumnBuilder(
    private val sortedVariants: List<RefactorVariantItem>,
    private val onVariantSelected: (RefactorVariantItem) -> Unit,
    private val selectedVariantId: Int?,
    private val startPadding: Float,
    private val endPadding: Float,
    private val showDivider: Boolean
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // count is taken from the same list the renderer indexes, so every index it receives
            // has a variant.
            items(
                count = sortedVariants.size,
                itemContent = VariantItemRenderer(
                    sortedVariants = sortedVariants,
                    onVariantSelected = onVariantSelected,
                    selectedVariantId = selectedVariantId,
                    startPadding = startPadding,
                    endPadding = endPadding,
                    showDivider = showDivider
                )
            )
        }
    }
}
