/*
 * Holds the order being cancelled and turns the user's taps into posted events: either going back,
 * or moving to the reason screen with Credit or Refund as the method.
 */
package com.melnolor.orderhistory.cancel.method

import com.melnolor.common.base.BaseEventViewModel
import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.norvotec.CurrencyFormatter.currencyString
import com.norvotec.refactormodel.RefactorOrderHistory

class OrderHistoryCancelMethodViewModel(private val order: RefactorOrderHistory) : BaseEventViewModel<OrderHistoryCancelMethodEvent>() {
    /**
     * Formatted once, when the view model is constructed, from order.total for display.
     */
    val orderTotal = currencyString(order.total)

    fun backClicked() {
        postEvent(OrderHistoryCancelMethodEvent.GoBack)
    }

    fun accountCreditClicked() {
        postEvent(OrderHistoryCancelMethodEvent.GoToReasonScreen(order, OrderCancellationMethod.Credit))
    }

    fun refundClicked() {
        postEvent(OrderHistoryCancelMethodEvent.GoToReasonScreen(order, OrderCancellationMethod.Refund))
    }
}
