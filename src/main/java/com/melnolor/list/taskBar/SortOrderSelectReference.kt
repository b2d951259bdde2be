/*
 * Bound reference to ProductListViewModel.onSetSortOrder. It hands the chosen order to the
 * repository, logs a product_list_sort event with the order's tracking type and value, and then
 * stores the order in the view model's sortOrder.
 */
package com.melnolor.list.taskBar

import com.melnolor.analytics.event.GenericEvent
import com.melnolor.list.ProductListViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SortOrderSelectReference(boundReceiver: Any?) :
    FunctionReferenceImpl(
        1, boundReceiver, ProductListViewModel::class.java, "onSetSortOrder",
        "onSetSortOrder(Lcom/melnolor/list/taskBar/ProductListSortOrder;)V", 0
    ),
    (ProductListSortOrder) -> Unit {

    override fun invoke(sortOrder: ProductListSortOrder) {
        val viewModel = receiver as ProductListViewModel
        viewModel.productListRepository.setSortOrder(sortOrder)
        val type = sortOrder.trackEvent.type
        val value = sortOrder.trackEvent.value
        val analytics = viewModel.analytics
        // For example, PRODUCT_SORT_ORDER_PRICE_ASCENDING logs type "price" with value
        // "ascending".
        val properties = mapOf("location" to "app_sortingSheet", "type" to type, "value" to value)
        analytics.logEvent(GenericEvent("product_list_sort", properties))
        viewModel.sortOrder.value = sortOrder
    }
}
