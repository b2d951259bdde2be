/*
 * Event telling the fragment a one-time sign-in link went to emailAddress.
 */
package com.melnolor.auth.signin

data class SentOneTimeLinkState(val emailAddress: String) : SignInResult() {

    override fun toString(): String = "SentOneTimeSignIn(emailAddress=$emailAddress)"
}
