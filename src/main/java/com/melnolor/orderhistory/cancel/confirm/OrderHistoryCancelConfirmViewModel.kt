/*
 * Holds the confirm screen's state and performs the cancellation: the message is picked once from
 * the method, and confirming shows loading, calls the repository, then emits GoToSuccessScreen.
 */
package com.melnolor.orderhistory.cancel.confirm

import androidx.lifecycle.viewModelScope
import com.melnolor.orderhistory.OrderHistoryRepository
import com.melnolor.orderhistory.R
import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.melnolor.orderhistory.cancel.OrderCancellationReason
import com.norvotec.refactormodel.RefactorOrderHistory
import kotlinx.coroutines.launch
import app.viewmodel.EventViewModel

class OrderHistoryCancelConfirmViewModel(
    private val order: RefactorOrderHistory,
    private val method: OrderCancellationMethod,
    private val reason: OrderCancellationReason,
    private val stringResolver: (Int) -> String,
    private val repository: OrderHistoryRepository
) : EventViewModel() {
    /**
     * Credit picks the credit text; every other method, which here is only Refund, picks the
     * refund text.
     */
    val message = stringResolver(
        if (method == OrderCancellationMethod.Credit) {
            R.string.cancel_order_success_desc_credit_collect
        } else {
            R.string.cancel_order_success_desc_refund_collect
        }
    )

    fun changeAddressConfirmed() {
        showLoading()
        viewModelScope.launch {
            repository.cancelOrder(order.orderCode, reason.value, method.value)
            // Sent only after cancelOrder returns normally; if it throws, no navigation event is
            // sent.
            sendEvent(GoToSuccessScreen(order))
        }
    }
}
