/*
 * Pairs a controller with a KlarnaProductEvent fixed at construction, for a suspend run called
 * inside a coroutine.
 */
package com.klarna.mobile.sdk.core.signin

import com.klarna.mobile.sdk.api.KlarnaProductEvent

internal class SignInSendEventToMerchantCoroutine(
    private val controller: SignInController,
    private val event: KlarnaProductEvent,
) {
    suspend fun run() {
        throw NullPointerException()
    }
}
