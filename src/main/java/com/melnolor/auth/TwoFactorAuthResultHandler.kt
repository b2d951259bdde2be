/*
 * Handles two-factor request results as a function whose behaviour is chosen by caseId. Case 0 and
 * the default case pass login errors or login responses to handleValidationResponse. Cases 1 and 2
 * show the outcome of the resend-email request in dialogs. Case 3 turns a login response into a
 * Single. Every case except 3 dismisses the progress dialog and returns Unit.
 */
package com.melnolor.auth

import androidx.appcompat.app.AlertDialog
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.melnolor.analytics.event.GenericEvent
import com.norvotec.managers.CustomerManager
import com.norvotec.refactorresponse.RefactorOtpLoginResponse
import io.reactivex.Single

class TwoFactorAuthResultHandler(val activity: TwoFactorAuthCodeActivity, val caseId: Int): (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        return when (caseId) {
            0 -> {
                val error = v as Throwable
                activity.progressDialog?.dismiss()
                // Only an HTTP error can carry a body. Any other throwable, or a body Moshi cannot
                // parse, gives a null response, which leaves only the localized message.
                val body = (error as? HttpException)?.response()?.errorBody()?.string()
                val resetOtpRefactorResponse = if (body != null) {
                    try {
                        activity.moshi.adapter(RefactorOtpLoginResponse::class.java).fromJson(body)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                activity.handleValidationResponse(resetOtpRefactorResponse, error.localizedMessage)
                Unit
            }
            1 -> {
                val resetOtpRefactorResponse = v as RefactorOtpLoginResponse
                activity.progressDialog?.dismiss()
                // When success is false, the only action is dismissing the progress dialog.
                if (resetOtpRefactorResponse.success) {
                    activity.analytics.track(GenericEvent("encounter_email_fa", mapOf()))
                    val message = "A verification email has been sent to " + activity.email + "\n\nIf you have not received the email after a few minutes, please check your Junk mail folder or click send again.\n\nEmail resent successfully."
                    AlertDialog.Builder(activity)
                        .setTitle("Email Sent")
                        .setMessage(message)
                        .setPositiveButton("OK", null)
                        .create().show()
                }
                Unit
            }
            2 -> {
                val th = v as Throwable
                activity.progressDialog?.dismiss()
                // The throwable is not inspected, so every failure shows this same message.
                AlertDialog.Builder(activity)
                    .setTitle("Email Not Sent")
                    .setMessage("A verification email was already sent in the last minute. Please wait one minute before trying again.")
                    .setPositiveButton("OK", null)
                    .create().show()
                Unit
            }
            3 -> {
                // Returns a Single rather than Unit because it runs inside flatMap; it touches no
                // views because it runs before the switch to the main thread.
                val resetOtpRefactorResponse = v as RefactorOtpLoginResponse
                // After a successful login the profile is reloaded before the login result is passed on
                if (resetOtpRefactorResponse.success) {
                    // The profile is reloaded first; the login response is then passed on, so
                    // later steps receive the login result.
                    CustomerManager.fetchCustomerSingle().map { resetOtpRefactorResponse }
                } else {
                    Single.just(resetOtpRefactorResponse)
                }
            }
            else -> {
                // The default case is the login success consumer; handleValidationResponse handles
                // the response whether or not it succeeded, with no fallback message.
                val otpResponse = v as RefactorOtpLoginResponse
                activity.progressDialog?.dismiss()
                activity.handleValidationResponse(otpResponse, null)
                Unit
            }
        }
    }
}
