/*
 * Forwards authentication actions to MelnolorAnalytics as Firebase events. The guest and
 * password-reset events are fixed, while login and sign-up log whichever event value the caller
 * passes in.
 */
package com.melnolor.auth

import com.norvotec.analytics.MelnolorAnalytics
import com.norvotec.analytics.firebase.FirebaseEvent

class AuthAnalytics(
    private val melnolorAnalytics: MelnolorAnalytics
) {

    fun trackContinueAsGuest() {
        melnolorAnalytics.logFirebaseEvent(FirebaseEvent.ContinueAsGuest)
    }

    fun trackResetPassword() {
        melnolorAnalytics.logFirebaseEvent(FirebaseEvent.ResetPassword)
    }

    fun trackLogin(method: FirebaseEvent.LogIn) {
        melnolorAnalytics.logFirebaseEvent(method)
    }

    fun trackSignUp(method: FirebaseEvent.SignUp) {
        melnolorAnalytics.logFirebaseEvent(method)
    }
}
