/*
 * Renders the variant at a given lazy-list index as a VariantItem and passes clicks, along with
 * that variant, to the held callback.
 */
package com.melnolor.products.productdetail.variants

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.melnolor.products.productdetail.product.HorizontalVariantItemState

class VariantItemContent(
    private val items: List<Any>,
    private val maxImageHeight: Dp?,
    private val onVariantClick: (HorizontalVariantItemState) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        items[index].let {
            // Each item must be a HorizontalVariantItemState, and any other type throws
            // ClassCastException here.
            it as HorizontalVariantItemState
            VariantItem(
                item = it,
                maxImageHeight = maxImageHeight,
                onVariantClick = { onVariantClick(it) },
            )
        }
    }
}
