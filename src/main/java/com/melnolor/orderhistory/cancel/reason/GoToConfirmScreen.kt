/*
 * Event sent when a reason row is tapped. The fragment's observer matches this type and turns its
 * three fields into the navigation action toward the confirm screen.
 */
package com.melnolor.orderhistory.cancel.reason

import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.melnolor.orderhistory.cancel.OrderCancellationReason
import com.norvotec.refactormodel.RefactorOrderHistory

data class GoToConfirmScreen(
    val order: RefactorOrderHistory,
    val method: OrderCancellationMethod,
    val reason: OrderCancellationReason
): CancelReasonStep()
