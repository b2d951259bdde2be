/*
 * A checkout update that carries an error and an optional source instead of an order, so order is
 * always null.
 */
package com.melnolor.checkout

import com.norvotec.refactormodel.RefactorOrder

data class CheckoutFailure(val error: Throwable, val updateSource: String?) : CheckoutUpdated {
    override val order: RefactorOrder?
        get() = null

    override fun toString(): String = "Failure(error=$error, updateSource=$updateSource)"
}
