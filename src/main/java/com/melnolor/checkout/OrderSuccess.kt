/*
 * Successful checkout update holding the order and an optional source tag. Equality and hashing
 * use both fields, so two results with the same order but different updateSource are unequal.
 */
package com.melnolor.checkout

import com.norvotec.refactormodel.RefactorOrder

class OrderSuccess(
    val updateSource: String?,
    override val order: RefactorOrder,
) : CheckoutUpdated {

    constructor(order: RefactorOrder) : this(null, order)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OrderSuccess) {
            return false
        }
        return order == other.order && updateSource == other.updateSource
    }

    override fun hashCode(): Int = order.hashCode() * 31 + (updateSource?.hashCode() ?: 0)

    override fun toString(): String = "Success(order=$order, updateSource=$updateSource)"
}
