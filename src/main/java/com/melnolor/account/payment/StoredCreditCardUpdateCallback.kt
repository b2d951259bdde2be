/*
 * Callback through which a caller hands a single CVN string to whoever implements it.
 */
package com.melnolor.account.payment

interface StoredCreditCardUpdateCallback {
    fun onUpdateCVN(cvn: String)
}
