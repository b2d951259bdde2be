package com.melnolor.auth.onetimesignin

// one time sign in screen events
sealed class OneTimeSignInEvent {
    /**
     * Carries the text of an error for the one time sign in screen.
     */
    data class Error(val errorMessage: String) : OneTimeSignInEvent()
}
