/*
 * Holds one order history row (the order, its footer status, product feedback and expansion flag)
 * with hand-written equality, hashing and string form.
 */
package com.melnolor.orderhistory.list

import com.norvotec.refactormodel.RefactorOrderHistory
import app.format.PriceFormatter

class OrderHistoryListItemViewState(
    val order: RefactorOrderHistory,
    val sapStatus: OrderHistoryFooterState,
    val productFeedbackList : List<ProductRatingItem>,
    val isExpanded: Boolean,
) {
    /**
     * True only when sapStatus is Loaded and its pending order updates contain "AddressUpdate";
     * any null step or other status gives false.
     */
    fun hasAddressUpdate(): Boolean {
        return (sapStatus as? Loaded)?.orderStatus?.pendingOrderUpdates?.contains("AddressUpdate") == true
    }

    /**
     * Fixed at true, so equals can skip it while hashCode includes it and equal objects still
     * share a hash.
     */
    val canExpand: Boolean = true

    /**
     * Formats the order's net items total as a price, or yields null when the total is null.
     */
    val formattedOrderDate: String?
        get() = order.getNetItemsTotal()?.let { PriceFormatter.formatPrice(false, it) }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OrderHistoryListItemViewState) {
            return false
        }
        if (order != other.order) {
            return false
        }
        if (sapStatus != other.sapStatus) {
            return false
        }
        if (productFeedbackList != other.productFeedbackList) {
            return false
        }
        return isExpanded == other.isExpanded
    }

    override fun hashCode(): Int {
        var result = order.hashCode()
        result = result * 31 + sapStatus.hashCode()
        result = result * 31 + productFeedbackList.hashCode()
        result = result * 31 + canExpand.hashCode()
        result = result * 31 + isExpanded.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderHistoryListItemViewState(order=$order, sapStatus=$sapStatus, productFeedbackList=$productFeedbackList, canExpand=$canExpand, isExpanded=$isExpanded)"
    }
}
