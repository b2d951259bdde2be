/*
 * Holds the order and cancellation method passed in from the previous step and turns the screen's
 * back and reason clicks into events posted through the base event view model.
 */
package com.melnolor.orderhistory.cancel.reason

import com.melnolor.common.base.BaseEventViewModel
import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.melnolor.orderhistory.cancel.OrderCancellationReason
import com.norvotec.refactormodel.RefactorOrderHistory

class OrderHistoryCancelReasonViewModel(
    private val order: RefactorOrderHistory,
    private val method: OrderCancellationMethod
) : BaseEventViewModel<OrderHistoryCancelReasonEvent>() {

    fun backClicked() {
        postEvent(OrderHistoryCancelReasonEvent.GoBack)
    }

    /**
     * Bundles the chosen reason with the stored order and method, so the confirm event carries all
     * three values the directions factory needs.
     */
    fun reasonSelected(reason: OrderCancellationReason) {
        postEvent(OrderHistoryCancelReasonEvent.GoToConfirmScreen(order, method, reason))
    }
}
