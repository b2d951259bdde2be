package com.melnolor.expresscheckout.model

import com.norvotec.refactormodel.RefactorOrder

/**
 * Indicates that the payment process updated the order state
 */
data class UpdatedState(val order: RefactorOrder) : PaymentResult() {
    /**
     * Prints under the shorter name Updated, with the order's own string form.
     */
    override fun toString(): String = "Updated(order=$order)"
}
