/*
 * Tells RecyclerView's DiffUtil whether old and new list entries are the same row and whether that
 * row must be rebound. The constructor's type code fixes one item class per instance: deals rows
 * for 0, cancellation reasons for 1, order history items for 2 and 3, order history view states
 * for 4, order line view states for 5, and stock level states for any other code.
 * areContentsTheSame is only reached for pairs that areItemsTheSame accepted, so it only has to
 * spot changed content. Every branch casts both arguments, so an entry of another class than the
 * code expects throws ClassCastException.
 */
package com.melnolor.deals

import androidx.recyclerview.widget.DiffUtil
import com.melnolor.orderhistory.cancel.OrderCancellationReason
import com.melnolor.orderhistory.list.OrderHistoryListItemViewState
import com.melnolor.orderhistory.list.OrderLineItemViewState
import com.melnolor.products.productdetail.shippingdetail.StockLevelItemViewState
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import kotlin.NoWhenBranchMatchedException

/**
 * Compares list items; [type] selects which kind of item is compared.
 */
class DealsDiffCallback(val type: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Identity depends on type. 0 matches on subclass alone, 1 on value, 2 and 3 on id, 4 on
     * order.orderCode, 5 on orderItem.id, and any other on name.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            // Deals rows match on subclass alone, so two HeaderListItem values with different
            // headerText count as one row, and the change is found by areContentsTheSame as a
            // rebind, not as a removal plus an insertion.
            0 -> {
                val oldListItem = oldItem as DealsListItem
                val newListItem = newItem as DealsListItem
                // Any DealsListItem subclass outside these three throws
                // NoWhenBranchMatchedException instead of returning false.
                when (oldListItem) {
                    is HeaderListItem -> newListItem is HeaderListItem
                    is HighlightPillListItem -> newListItem is HighlightPillListItem
                    is ProductListItem -> newListItem is ProductListItem
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val oldReason = oldItem as OrderCancellationReason
                val newReason = newItem as OrderCancellationReason
                oldReason.value == newReason.value
            }
            // Codes 2 and 3 share one comparison, so both expect RefactorOrderHistoryItem entries
            // keyed by id.
            2, 3 -> {
                val oldHistoryItem = oldItem as RefactorOrderHistoryItem
                val newHistoryItem = newItem as RefactorOrderHistoryItem
                oldHistoryItem.id == newHistoryItem.id
            }
            4 -> {
                val oldState = oldItem as OrderHistoryListItemViewState
                val newState = newItem as OrderHistoryListItemViewState
                oldState.order.orderCode == newState.order.orderCode
            }
            5 -> {
                val oldState = oldItem as OrderLineItemViewState
                val newState = newItem as OrderLineItemViewState
                oldState.orderItem.id == newState.orderItem.id
            }
            else -> {
                val oldState = oldItem as StockLevelItemViewState
                val newState = newItem as StockLevelItemViewState
                oldState.name == newState.name
            }
        }
    }

    /**
     * Codes 1 to 5 compare whole values through the classes' equals, while code 0 compares only
     * the single field each deals subclass carries.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> {
                val oldListItem = oldItem as DealsListItem
                val newListItem = newItem as DealsListItem
                // The new item's subclass is checked again, because the outer cast only guarantees
                // a DealsListItem.
                when (oldListItem) {
                    is HeaderListItem -> newListItem is HeaderListItem && newListItem.headerText == oldListItem.headerText
                    is HighlightPillListItem -> newListItem is HighlightPillListItem && newListItem.highlightText == oldListItem.highlightText
                    is ProductListItem -> newListItem is ProductListItem && newListItem.product == oldListItem.product
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val oldReason = oldItem as OrderCancellationReason
                val newReason = newItem as OrderCancellationReason
                oldReason == newReason
            }
            2, 3 -> {
                val oldHistoryItem = oldItem as RefactorOrderHistoryItem
                val newHistoryItem = newItem as RefactorOrderHistoryItem
                oldHistoryItem == newHistoryItem
            }
            4 -> {
                val oldState = oldItem as OrderHistoryListItemViewState
                val newState = newItem as OrderHistoryListItemViewState
                oldState == newState
            }
            5 -> {
                val oldState = oldItem as OrderLineItemViewState
                val newState = newItem as OrderLineItemViewState
                oldState == newState
            }
            else -> {
                val oldState = oldItem as StockLevelItemViewState
                val newState = newItem as StockLevelItemViewState
                // Only status is compared, because name already matched in areItemsTheSame.
                oldState.status == newState.status
            }
        }
    }
}
