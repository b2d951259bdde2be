/*
 * One-off navigation outcomes of the cancel-reason screen: going back, or opening confirmation
 * with the order, the chosen cancellation method and the reason.
 */
package com.melnolor.orderhistory.cancel.reason

import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.melnolor.orderhistory.cancel.OrderCancellationReason
import com.norvotec.refactormodel.RefactorOrderHistory

sealed class OrderHistoryCancelReasonEvent {
    object GoBack : OrderHistoryCancelReasonEvent()
    data class GoToConfirmScreen(
        val order: RefactorOrderHistory,
        val method: OrderCancellationMethod,
        val reason: OrderCancellationReason
    ) : OrderHistoryCancelReasonEvent()
}
