/*
 * Renders one piece of an order-history row as a composable function object, where kind picks the
 * content: 0 a buy-again button, 1 a review row, anything else the review row inside the app
 * theme. Both views read their data from holder.viewModel and the row state, and the themed case
 * nests a new instance of this class with kind 1.
 */
package com.melnolor.orderhistory.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.u
import buyagain.NavigationTarget
import review.OrderReviewRow
import com.melnolor.compose.composables.AppTheme as KoganThemeWrapper

internal class OrderHistoryComposeContent(
    val holder: OrderHistoryItemViewHolder,
    val state: OrderHistoryRow,
    val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Defaults to kind 0, the buy-again button; the parameter order differs from the primary
     * constructor.
     */
    constructor(state: OrderHistoryRow, holder: OrderHistoryItemViewHolder) : this(holder, state, 0)

    override fun invoke(p1: Composer, p2: Int) {
        // When the change flags masked by 0xb equal 2 and the composer can skip, the body is not
        // rerun.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            when (kind) {
                0 -> {
                    // The button shows AddedToCart once this item's productSku is in the
                    // collection read from orderHistoryState, otherwise BuyAgain.
                    val buyAgainIds = u.p(holder.viewModel.orderHistoryState, p1).value
                    val skuId = state.orderItem.productSku
                    NavigationTarget.buyAgainButton(
                        if (skuId in buyAgainIds) BuyAgainButtonState.AddedToCart else BuyAgainButtonState.BuyAgain,
                        BuyAgainAction(holder.viewModel),
                        skuId,
                        p1,
                        0,
                    )
                }
                1 -> {
                    val orderList = u.p(holder.viewModel.uiState, p1).value
                    // Feedback is looked up by order code, then by product id; if either match
                    // fails, existingFeedback is null and the row has no prior review.
                    val matchingOrder = orderList.firstOrNull { it.order.orderCode == state.order.orderCode }
                    val existingFeedback = matchingOrder?.productFeedbackList?.firstOrNull {
                        it.productId == state.orderItem.productId
                    }
                    OrderReviewRow(
                        0,
                        p1,
                        ReviewRatingListener(holder, state, 1),
                        ReviewSubmitAction(1, holder, state),
                        existingFeedback,
                    )
                }
                else -> {
                    // Wraps the review row (kind 1) in the app theme
                    KoganThemeWrapper(
                        composableLambda(p1, 2067030939, true, OrderHistoryComposeContent(holder, state, 1)),
                        p1,
                        6,
                    )
                }
            }
        }
    }
}
