/*
 * Function object taking a KlarnaSignInError, holding a controller and session data, so it can be
 * passed as an error callback.
 */
package com.klarna.mobile.sdk.core.signin

import com.klarna.mobile.sdk.api.signin.KlarnaSignInError

internal class SignInExchangeTokenErrorHandler(
    private val controller: SignInController,
    private val sessionData: SignInSessionData,
) : (KlarnaSignInError) -> Unit {
    override fun invoke(error: KlarnaSignInError) {
        throw NullPointerException()
    }
}
