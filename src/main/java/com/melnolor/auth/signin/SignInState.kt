/*
 * Closed set of three sign-in states, each carrying a list of sign-in modes.
 */
package com.melnolor.auth.signin

sealed interface SignInState {
    data class ChooseLoginMode(val available: List<SignInMode>) : SignInState

    data class Password(val altLoginModes: List<SignInMode>) : SignInState

    /**
     * Only this state also holds an identifier provider.
     */
    data class SMS(
        val state: SignInIdentifierProvider,
        val alternativeLoginModes: List<SignInMode>,
    ) : SignInState
}
