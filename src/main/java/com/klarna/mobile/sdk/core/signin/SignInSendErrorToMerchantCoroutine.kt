/*
 * Pairs a controller with a KlarnaSignInError fixed at construction, for a suspend run called
 * inside a coroutine.
 */
package com.klarna.mobile.sdk.core.signin

import com.klarna.mobile.sdk.api.signin.KlarnaSignInError

internal class SignInSendErrorToMerchantCoroutine(
    private val controller: SignInController,
    private val error: KlarnaSignInError,
) {
    suspend fun run() {
        throw NullPointerException()
    }
}
