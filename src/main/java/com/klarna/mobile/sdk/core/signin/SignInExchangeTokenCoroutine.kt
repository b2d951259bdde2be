/*
 * Pairs a controller and session data with a token string for a suspend run that must be called
 * from a coroutine.
 */
package com.klarna.mobile.sdk.core.signin

internal class SignInExchangeTokenCoroutine(
    private val controller: SignInController,
    private val token: String,
    private val sessionData: SignInSessionData,
) {
    suspend fun run() {
        throw NullPointerException()
    }
}
