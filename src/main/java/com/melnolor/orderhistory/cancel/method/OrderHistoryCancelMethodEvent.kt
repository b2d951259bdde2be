/*
 * Defines the two events the cancel-method screen emits: go back, or continue with the order and
 * its chosen method.
 */
package com.melnolor.orderhistory.cancel.method

import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.norvotec.refactormodel.RefactorOrderHistory

sealed class OrderHistoryCancelMethodEvent {
    data class GoToReasonScreen(val order: RefactorOrderHistory, val method: OrderCancellationMethod) : OrderHistoryCancelMethodEvent()
    object GoBack : OrderHistoryCancelMethodEvent()
}
