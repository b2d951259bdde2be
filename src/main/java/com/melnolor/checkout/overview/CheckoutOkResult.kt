/*
 * Holds a successful result that pairs the chosen ExpressCheckoutOptions with the latest order.
 */
package com.melnolor.checkout.overview

import com.melnolor.expresscheckout.model.ExpressCheckoutOptions
import com.norvotec.refactormodel.RefactorOrder

internal data class CheckoutOkResult(
    val method: ExpressCheckoutOptions,
    val latestOrder: RefactorOrder,
) : CheckoutResult {
    /**
     * Replaces the generated data class toString so the output is labelled Ok.
     */
    override fun toString(): String = "Ok(method=$method, latestOrder=$latestOrder)"
}
