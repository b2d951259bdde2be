package com.melnolor.auth.activity

sealed class AuthActivityEvent {

    /**
     * toastMessage is passed through unchanged from queryShouldShowMelnolorFirst.
     */
    data class Result(
        val shouldShowMelnolorFirst: Boolean,
        val toastMessage: String,
    ) : AuthActivityEvent()
}
