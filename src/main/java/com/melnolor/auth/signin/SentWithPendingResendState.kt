package com.melnolor.auth.signin

data class SentWithPendingResendState(
    val phoneEnding: String,
    val resendAt: Long
) : SignInIdentifierProvider {

    override val identifier: String
        get() = phoneEnding

    /**
     * Log label reads SentWithPendingSendAgain, which differs from the class name.
     */
    override fun toString(): String = "SentWithPendingSendAgain(phoneEnding=$phoneEnding, resendAt=$resendAt)"
}
