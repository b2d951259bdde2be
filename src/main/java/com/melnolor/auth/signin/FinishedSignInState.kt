/*
 * Carries a finished login call's result together with the email, password and password type that
 * were sent, for the fragment to dispatch.
 */
package com.melnolor.auth.signin

import com.norvotec.refactorrequest.PasswordType
import results.ResultType

data class FinishedSignInState(
        val result: ResultType,
        val emailAddress: String,
        val password: String,
        val passwordType: PasswordType,
) : SignInResult() {

    override fun toString(): String =
        "FinishedSignIn(result=$result, emailAddress=$emailAddress, password=$password, passwordType=$passwordType)"
}
