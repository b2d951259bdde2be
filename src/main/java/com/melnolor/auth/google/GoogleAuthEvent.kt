/*
 * Events that the Google sign-in flow posts to its observers.
 */
package com.melnolor.auth.google

sealed class GoogleAuthEvent {
    object SignedIn : GoogleAuthEvent()
    object Dismissed : GoogleAuthEvent()
    data class Error(
        val errorMessage: String
    ) : GoogleAuthEvent()
}
