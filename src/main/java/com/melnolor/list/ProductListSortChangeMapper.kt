/*
 * Tells as a Boolean whether the chosen sort order differs from the default.
 */
package com.melnolor.list

import com.melnolor.list.taskBar.ProductListSortOrder
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether a non-default sort order is selected. */
class ProductListSortChangeMapper(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<ProductListSortOrder> {
    override suspend fun emit(value: ProductListSortOrder) {
        // Emits true for every order except PRODUCT_SORT_ORDER_DEFAULT.
        downstream.emit(value != ProductListSortOrder.PRODUCT_SORT_ORDER_DEFAULT)
    }
}
