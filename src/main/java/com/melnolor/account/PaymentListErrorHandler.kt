/*
 * Reports a failed payment-list load as a long toast with the error's localized message, then
 * hides the owner's loading indicator.
 */
package com.melnolor.account

import android.widget.Toast

class PaymentListErrorHandler(private val owner: PaymentListActivity) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Toast.makeText(owner, error.localizedMessage, Toast.LENGTH_LONG).show()
        owner.hideLoading()
    }
}
