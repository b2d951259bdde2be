/*
 * Carries the message that the activate-affiliate screen shows in its error dialog.
 */
package com.melnolor.account.affiliate

internal data class ErrorState(
    val errorMessage: String
) : AffiliateBase() {

    override fun toString(): String = "Error(errorMessage=$errorMessage)"
}
