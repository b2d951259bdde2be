/*
 * Holds only a SignInController for a suspend run called inside a coroutine.
 */
package com.klarna.mobile.sdk.core.signin

internal class SignInFetchConfigurationCoroutine(
    private val controller: SignInController,
) {
    suspend fun run() {
        throw NullPointerException()
    }
}
