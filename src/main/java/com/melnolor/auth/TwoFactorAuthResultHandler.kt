package com.melnolor.auth

import background.IoScheduler
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.melnolor.analytics.event.GenericEvent
import com.melnolor.loading.InProgressState
import com.norvotec.managers.CartCallback
import com.norvotec.managers.CustomerManagerImpl
import com.norvotec.refactorresponse.RefactorOtpLoginResponse
import dialogs.PostcodeDialogBuilder
import mainthread.MainThreadScheduler

/**
 * caseId picks the step. 0 handles a login error, 1 a resend success, 2 a resend error, 3 reloads
 * the profile after login, and any other value handles the final login result. Each case casts v,
 * so a mismatched caseId and value throws.
 */
class TwoFactorAuthResultHandler(val activity: TwoFactorAuthCodeActivity, val caseId: Int): (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        return when (caseId) {
            0 -> {
                val error = v as Throwable
                activity.retryScheduler?.dismiss()
                // Non-HTTP errors and a missing error body leave the parsed response null, so only
                // error.localizedMessage remains for handleValidationResponse.
                val body = (error as? HttpException)?.response()?.errorBody()?.string()
                val resetOtpRefactorResponse = if (body != null) {
                    activity.moshi.adapter(RefactorOtpLoginResponse::class.java).fromJson(body)
                } else {
                    null
                }
                activity.handleValidationResponse(resetOtpRefactorResponse, error.localizedMessage)
                Unit
            }
            1 -> {
                val resetOtpRefactorResponse = v as RefactorOtpLoginResponse
                activity.retryScheduler?.dismiss()
                // A resend answered with success false only closes the progress dialog. No message
                // is shown.
                if (resetOtpRefactorResponse.success) {
                    activity.analytics.track(GenericEvent("encounter_email_fa", mapOf()))
                    val message = "A verification email has been sent to " + activity.email + "\n\nIf you have not received the email after a few minutes, please check your Junk mail folder or click send again.\n\nEmail resent successfully."
                    val builder = PostcodeDialogBuilder(activity, 0)
                    builder.setTitle("Email Sent")
                    builder.params.message = message
                    builder.setPositiveButton("OK", null)
                    builder.create().show()
                }
                Unit
            }
            2 -> {
                // The throwable is never inspected, so every resend error shows the same
                // one-minute message.
                val th = v as Throwable
                activity.retryScheduler?.dismiss()
                val builder = PostcodeDialogBuilder(activity, 0)
                builder.setTitle("Email Not Sent")
                builder.params.message =
                    "A verification email was already sent in the last minute. Please wait one minute before trying again."
                builder.setPositiveButton("OK", null)
                builder.create().show()
                Unit
            }
            3 -> {
                val resetOtpRefactorResponse = v as RefactorOtpLoginResponse
                // After a successful login the profile is reloaded before the login result is passed on
                if (resetOtpRefactorResponse.success) {
                    val customerManager = activity.sessionManager as CustomerManagerImpl
                    // The manager's state shows loading before the profile request is built.
                    customerManager.state.setValue(InProgressState(null))
                    val profileRequest = customerManager.apiClient.service().fetchProfile().subscribeOn(IoScheduler.scheduler)
                    val withFirstCallback = io.reactivex.internal.operators.single.b_2(
                        profileRequest, Function1Consumer(CartCallback(customerManager, 0), 13), 0)
                    val observed = io.reactivex.internal.operators.single.e(withFirstCallback, MainThreadScheduler.get(), 0)
                    val withSecondCallback = io.reactivex.internal.operators.single.b_2(
                        observed, Function1Consumer(CartCallback(customerManager, 1), 14), 1)
                    // The lambda ignores the profile and yields the login response.
                    // Function1Consumer case 3 casts it back, so later steps receive the login
                    // result.
                    io.reactivex.internal.operators.single.c_2(
                        withSecondCallback, Function1Consumer({ _: Any? -> resetOtpRefactorResponse }, 3), 1)
                } else {
                    // A failed login skips the profile reload.
                    io.reactivex.internal.operators.single.d_2(resetOtpRefactorResponse)
                }
            }
            else -> {
                val otpResponse = v as RefactorOtpLoginResponse
                activity.retryScheduler?.dismiss()
                // Runs for both successful and failed logins. Null is passed as the fallback
                // message because no exception exists here.
                activity.handleValidationResponse(otpResponse, null)
                Unit
            }
        }
    }
}
