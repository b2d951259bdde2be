/*
 * Payment state made from UpdatedState after the update redirect.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.refactormodel.RefactorOrder

data class OrderUpdated(
    val updatedOrder: RefactorOrder,
) : PaymentStateMarker
