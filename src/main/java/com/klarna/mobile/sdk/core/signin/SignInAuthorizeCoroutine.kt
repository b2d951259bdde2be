/*
 * Bundles a SignInController with SignInSessionData for a suspend run that must be called inside a
 * coroutine.
 */
package com.klarna.mobile.sdk.core.signin

internal class SignInAuthorizeCoroutine(
    private val controller: SignInController,
    private val sessionData: SignInSessionData,
) {
    suspend fun run() {
        throw NullPointerException()
    }
}
