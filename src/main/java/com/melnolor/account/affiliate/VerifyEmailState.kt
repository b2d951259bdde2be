/*
 * Carries the email that the handler passes to the email verification start screen; toString
 * prints it under the VerifyEmail name.
 */
package com.melnolor.account.affiliate

internal data class VerifyEmailState(
    val email: String
) : AffiliateBase() {

    override fun toString(): String = "VerifyEmail(email=$email)"
}
