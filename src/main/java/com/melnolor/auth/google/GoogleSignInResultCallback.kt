/*
 * Forwards every activity result from the Google sign-in intent, whatever its result code, to the
 * fragment's view model.
 */
package com.melnolor.auth.google

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class GoogleSignInResultCallback(private val fragment: GoogleAuthDialogFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.viewModel.handleGoogleSignInResult(result)
    }
}
