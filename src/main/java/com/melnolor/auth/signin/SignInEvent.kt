/*
 * Models what a sign-in step can report: a password reset or one-time sign-in sent to an email
 * address, an error message, or a finished sign-in with its result and credentials.
 */
package com.melnolor.auth.signin

import com.norvotec.refactorrequest.PasswordType
import com.norvotec.responses.LoginResult

/**
 * Sealed, so a when over these four subclasses can be exhaustive without an else branch.
 */
internal sealed class SignInEvent {
    data class SentPasswordReset(
            val emailAddress: String
    ) : SignInEvent()

    data class SentOneTimeSignIn(
            val emailAddress: String
    ) : SignInEvent()

    data class Error(
            val errorMessage: String
    ) : SignInEvent()

    data class FinishedSignIn(
            val result: LoginResult,
            val emailAddress: String,
            val password: String,
            val passwordType: PasswordType
    ) : SignInEvent()
}
