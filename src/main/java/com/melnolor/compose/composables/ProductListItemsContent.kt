/*
 * Renders the product at a given lazy-list index through ProductListItem and passes the click
 * callback along; the index must lie within items.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ProductListItemsContent(
    private val items: List<ProductItem>,
    private val onItemClick: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) =
        ProductListItem(onItemClick, items[index])
}
