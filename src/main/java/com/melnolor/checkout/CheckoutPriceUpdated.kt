/*
 * A checkout update that carries an order and an optional source; the one-argument constructor
 * leaves the source null.
 */
package com.melnolor.checkout

import com.norvotec.refactormodel.RefactorOrder

data class CheckoutPriceUpdated(override val order: RefactorOrder, val updateSource: String?) : CheckoutUpdated {
    constructor(order: RefactorOrder) : this(order, null)

    override fun toString(): String = "PriceUpdated(order=$order, updateSource=$updateSource)"
}
