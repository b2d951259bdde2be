/*
 * Receives the result of the intent-sender launch and failures from Play services tasks, and shows
 * a message through the fragment in each case. An OK result shows a confirmation on the auth
 * activity. A failure always shows the generic error and please-login text.
 */
package com.melnolor.auth.signin

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.melnolor.R
import reporting.ErrorReporter

internal class SignInResultHandler(private val fragment: SignInFragment) :
    ActivityResultCallback<ActivityResult>,
    OnFailureListener {

    /**
     * Handles the result of the launched sign in request.
     *
     * @param result: ActivityResult
     */
    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancelled request, shows nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            val message = fragment.getString(R.string.login_chooser_activity_result_ok)
            fragment.requireAuthActivity().showMessage(message)
        }
    }

    /**
     * Reports unexpected failures and shows a generic error message.
     *
     * @param e: Exception
     */
    override fun onFailure(e: Exception) {
        // A Play services ApiException is only shown; any other exception is also wrapped in a
        // Throwable and reported.
        if (e !is ApiException) {
            ErrorReporter.getInstance().report(Throwable(e))
        }
        val header = fragment.getString(R.string.general_genericerror)
        val message = fragment.getString(R.string.general_pleaselogin)
        fragment.showMessage(header, message)
    }
}
