/*
 * A sort spinner row: the selected text id, every option's text, and a change callback.
 */
package com.melnolor.products.reviews

data class SortOrder(
    val orderText: Int,
    val allOrdersTexts: List<String>
) : ReviewItem {
    var onSortOrderChanged: Function1<*, *>? = null
}
