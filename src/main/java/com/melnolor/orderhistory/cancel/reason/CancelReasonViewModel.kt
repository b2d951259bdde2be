/*
 * Keeps the order and cancellation method from the navigation arguments, so each reason-row click
 * can combine them with the chosen reason into a GoToConfirmScreen event.
 */
package com.melnolor.orderhistory.cancel.reason

import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.norvotec.refactormodel.RefactorOrderHistory
import app.viewmodel.EventViewModel

class CancelReasonViewModel(
    val order: RefactorOrderHistory,
    val method: OrderCancellationMethod
): EventViewModel()
