/*
 * Event carrying the order and the chosen cancellation method, which the fragment's observer turns
 * into navigation to the reason screen.
 */
package com.melnolor.orderhistory.cancel.method

import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.norvotec.refactormodel.RefactorOrderHistory

data class GoToReasonScreen(
    val order: RefactorOrderHistory,
    val method: OrderCancellationMethod,
) : CancelMethodStep()
