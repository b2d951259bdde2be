/*
 * Scrolls a horizontal variant row so that the selected variant sits near the middle of the
 * viewport. It does so only once an item is visible and a selection exists.
 */
package com.melnolor.products.productdetail.variants

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.melnolor.products.productdetail.product.HorizontalVariantRowState

internal suspend fun scrollToSelectedVariant(
    uiState: HorizontalVariantRowState,
    listState: LazyListState,
    hasNonZeroVisibleItem: State<Boolean>,
) {
    if (hasNonZeroVisibleItem.value && uiState.selectedIndex >= 0) {
        val layoutInfo = listState.layoutInfo
        val selectedItem = layoutInfo.visibleItemsInfo
            .find { it.index == uiState.selectedIndex }

        // Falls back to the last visible item when the selected one is not on screen
        val halfRowWidthOffset = -(layoutInfo.viewportSize.width - (selectedItem?.offset ?: layoutInfo.visibleItemsInfo.last().offset)) / 2
        listState.scrollToItem(uiState.selectedIndex, halfRowWidthOffset)
    }
}
