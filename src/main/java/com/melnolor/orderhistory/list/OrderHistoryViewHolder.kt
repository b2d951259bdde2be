/*
 * Hosts an order history row and renders its product rating section with Compose. bindItem finds
 * the current order by order code in the view model's UI state and builds the rating state. It
 * passes rating and submit listeners built with kind 0, so their callbacks reach this holder's
 * view model.
 */
package com.melnolor.orderhistory.list

import app.ui.actions.ActionRunner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.databinding.ItemOrderHistoryNewBinding

class OrderHistoryViewHolder(
    val binding: ItemOrderHistoryNewBinding,
    val viewModel: OrderHistoryListViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    @Composable
    fun bindItem(
        state: OrderHistoryListItemViewState,
        hideReviewPrompt: Boolean,
    ) {
        // Nothing is rendered when no order in the UI state has this code or its feedback list is
        // null.
        val order = viewModel.uiState.collectAsState().value
            .firstOrNull { it.order.orderCode == state.order.orderCode }
        val itemList = order?.productFeedbackList
        if (itemList != null) {
            val ratingState = OrderHistoryProductRatingUiState(
                itemList = itemList,
                showDetailsClicked = { ActionRunner(15, this, state)() },
                containsReviewableItems = if(
                    !hideReviewPrompt && !state.isExpanded
                    && state.order.deliveryStatus?.contains("delivered", true) == true
                ) {
                    // Example: prompt shown, row collapsed and status "Delivered" give true only
                    // if some line item can take a review.
                    state.order.lineItems.any { it.canSubmitReview }
                } else {
                    false
                }
            )
            OrderHistoryProductRating(
                ReviewRatingListener(this, order, 0),
                ReviewSubmitAction(0, this, state),
                ratingState
            )
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
