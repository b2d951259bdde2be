/*
 * SMS code state once the resend wait has ended, identified by phoneEnding.
 */
package com.melnolor.auth.signin

data class SmsSentState(
    val phoneEnding: String
) : SignInIdentifierProvider {

    override fun getIdentifier(): String = phoneEnding

    override fun toString(): String = "Sent(phoneEnding=$phoneEnding)"
}
