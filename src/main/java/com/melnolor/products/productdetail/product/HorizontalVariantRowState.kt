/*
 * Groups the item states of one variant under a single facet title.
 */
package com.melnolor.products.productdetail.product

data class HorizontalVariantRowState(
    val variantStates: List<HorizontalVariantItemState>,
    val facetTitle: String,
) {
    /**
     * This is -1 when no item is selected, and it is the first index when several are.
     */
    val selectedIndex: Int get() = variantStates.indexOfFirst { it.selected }
}
