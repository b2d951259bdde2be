/*
 * Handles each Google auth state. An error opens the host activity's error dialog with a dismiss
 * listener. GoogleAuthStateOne dismisses the dialog. GoogleAuthStateTwo signs out of the Google
 * client, tracks a "google" login event and reports success to the activity.
 */
package com.melnolor.auth.google

import com.melnolor.analytics.event.LoginEvent
import com.melnolor.auth.AuthDismissListener
import com.melnolor.auth.R
import com.melnolor.auth.activity.AuthActivity

class GoogleAuthStateObserver(private val fragment: GoogleAuthDialogFragment) : (GoogleAuthState) -> Unit {

    override fun invoke(state: GoogleAuthState) {
        when (state) {
            is GoogleAuthError -> {
                val errorTitle = fragment.getString(R.string.error)
                val errorMessage = state.errorMessage
                // The cast requires the fragment to be hosted in AuthActivity; any other host
                // throws ClassCastException.
                val activity = fragment.requireActivity() as AuthActivity
                activity.showErrorDialog(errorTitle, errorMessage, AuthDismissListener(fragment, 0))
            }
            is GoogleAuthStateOne -> fragment.dismiss()
            is GoogleAuthStateTwo -> {
                fragment.googleSignInClient.signOut()
                val activity = fragment.requireActivity() as AuthActivity
                activity.analyticEventRepository.track(LoginEvent("google"))
                activity.onLoginSuccess(fragment.getString(R.string.login_succeeded))
            }
        }
    }
}
