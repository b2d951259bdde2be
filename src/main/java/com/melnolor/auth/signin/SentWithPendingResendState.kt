/*
 * SMS send state while "send again" is still held back, identified by the phone ending. Integer
 * division drops partial seconds: 12,500 ms left gives 12, and a passed resendAt gives 0.
 */
package com.melnolor.auth.signin

data class SentWithPendingResendState(
    val phoneEnding: String,
    val resendAt: Long
) : SignInIdentifierProvider {

    override fun getIdentifier(): String = phoneEnding

    /**
     * Whole seconds left until resendAt, never negative.
     */
    fun secondsRemaining(now: Long): Long = ((resendAt - now) / 1000).coerceAtLeast(0)

    override fun toString(): String = "SentWithPendingSendAgain(phoneEnding=$phoneEnding, resendAt=$resendAt)"
}
