/*
 * Event whose errorMessage the fragment shows under a generic error header.
 */
package com.melnolor.auth.signin

data class SignInErrorState(val errorMessage: String) : SignInResult() {

    override fun toString(): String = "Error(errorMessage=$errorMessage)"
}
