/*
 * Event moving the fragment to the password reset screen for emailAddress.
 */
package com.melnolor.auth.signin

data class SentPasswordResetState(val emailAddress: String) : SignInResult() {

    override fun toString(): String = "SentPasswordReset(emailAddress=$emailAddress)"
}
