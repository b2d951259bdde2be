/*
 * Event sent after cancelOrder returns, which the fragment turns into navigation to the success
 * screen; two instances are equal and hash alike exactly when their orders are equal.
 */
package com.melnolor.orderhistory.cancel.confirm

import com.norvotec.refactormodel.RefactorOrderHistory

class GoToSuccessScreen(
    val order: RefactorOrderHistory
) : CancelConfirmStep() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoToSuccessScreen) return false

        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        return order.hashCode()
    }

    override fun toString(): String {
        return "GoToSuccessScreen(order=$order)"
    }
}
