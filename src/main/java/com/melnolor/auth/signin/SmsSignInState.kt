/*
 * SMS form state that pairs the current send state with the other sign-in modes still offered.
 */
package com.melnolor.auth.signin

data class SmsSignInState(
    val state: SignInIdentifierProvider,
    val alternativeLoginModes: List<SignInMode>
) : SignInCallbacks {

    override fun toString(): String = "SMS(state=$state, alternativeLoginModes=$alternativeLoginModes)"
}
