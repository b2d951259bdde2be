/*
 * Sort-order handler for the alternate preview; the given ProductListSortOrder is ignored.
 */
package com.melnolor.list.taskBar

internal object TaskBarPreviewAltOnSortOrderChange : (ProductListSortOrder) -> Unit {
    override fun invoke(sortOrder: ProductListSortOrder) {}
}
