/*
 * Payment state that carries an order, which can never be null.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.refactormodel.RefactorOrder

data class OrderPriceUpdated(
    val updatedOrder: RefactorOrder,
) : PaymentStateMarker
