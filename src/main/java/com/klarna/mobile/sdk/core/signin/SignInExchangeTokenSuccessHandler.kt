/*
 * Function object taking a KlarnaSignInToken, holding a controller and session data, so it can be
 * passed as a success callback.
 */
package com.klarna.mobile.sdk.core.signin

import com.klarna.mobile.sdk.api.signin.model.KlarnaSignInToken

internal class SignInExchangeTokenSuccessHandler(
    private val controller: SignInController,
    private val sessionData: SignInSessionData,
) : (KlarnaSignInToken) -> Unit {

    override fun invoke(response: KlarnaSignInToken) {
        throw NullPointerException()
    }
}
