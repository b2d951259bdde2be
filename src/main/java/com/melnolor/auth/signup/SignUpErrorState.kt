/*
 * Failed sign-up result that carries the message text to show.
 */
package com.melnolor.auth.signup

data class SignUpErrorState(val errorMessage: String) : SignUpResult() {
    override fun toString(): String = "Error(errorMessage=$errorMessage)"
}
