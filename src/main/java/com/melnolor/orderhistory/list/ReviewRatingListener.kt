/*
 * Forwards a rating change from the rating bar to the owner holder's view model. Kind chooses the
 * casts: 0 treats owner and state as an order history row, and any other value treats them as a
 * line item row; a mismatch throws ClassCastException.
 */
package com.melnolor.orderhistory.list

import androidx.recyclerview.widget.RecyclerView

class ReviewRatingListener(
    val owner: RecyclerView.ViewHolder,
    val state: Any,
    val kind: Int,
) : Function3<String, String?, Float, Unit> {

    override fun invoke(productId: String, title: String?, rating: Float) {
        when(kind) {
            0 -> { // OrderHistoryViewHolder
                (owner as OrderHistoryViewHolder).viewModel.handleRatingSubmission(productId, title, rating, (state as OrderHistoryListItemViewState).order)
            }
            else -> { // OrderHistoryItemViewHolder
                (owner as OrderHistoryItemViewHolder).viewModel.handleRatingSubmission(productId, title, rating, (state as OrderLineItemViewState).order)
            }
        }
    }

}
