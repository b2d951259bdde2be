/*
 * Holds a result that carries an updated RefactorOrder; toString labels it OrderPriceUpdated.
 */
package com.melnolor.checkout.overview

import com.norvotec.refactormodel.RefactorOrder

internal data class CheckoutOrderPriceUpdated(
    val order: RefactorOrder,
) : CheckoutResult {
    override fun toString(): String = "OrderPriceUpdated(order=$order)"
}
