/*
 * Pairs one SMS sign-in state with an error text that may be null.
 */
package com.melnolor.auth.signin

internal data class SignInSMSParameter(
    val state: SignInIdentifierProvider,
    val error: String?,
)
