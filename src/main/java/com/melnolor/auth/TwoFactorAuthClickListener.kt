package com.melnolor.auth

import android.view.View
import android.widget.EditText
import background.IoScheduler
import com.norvotec.refactorresponse.RefactorTwoFactorAuthData
import com.squareup.moshi.Moshi
import io.reactivex.internal.observers.ConsumerSingleObserver
import mainthread.MainThreadScheduler
import progress.RetryScheduler

/**
 * caseId 0 goes back, 1 resends the verification email, and any other value focuses the code input
 * and toggles the keyboard.
 */
class TwoFactorAuthClickListener(val activity: TwoFactorAuthCodeActivity, val caseId: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                activity.retryScheduler = RetryScheduler(activity)
                // The progress dialog cannot be cancelled, so it stays up until result handler
                // case 1 or 2 dismisses it.
                activity.retryScheduler?.setMessage("Sending...")
                activity.retryScheduler?.setCancelable(false)
                activity.retryScheduler?.show()

                val authData = activity.authData
                // Null auth data is sent as null rather than as a JSON string.
                val jsonAuthData = authData?.let {
                    Moshi.Builder().build()
                        .adapter(RefactorTwoFactorAuthData::class.java)
                        .toJson(it)
                }

                // Resend the verification email; results go to the handler cases 1 (success) and 2 (error)
                val request = activity.authApi.requestOtpEmail(activity.email, jsonAuthData).subscribeOn(IoScheduler.scheduler)
                // A new request starts on every tap, but the dialog blocks further taps until it
                // is dismissed.
                val observed = io.reactivex.internal.operators.single.e(request, MainThreadScheduler.get(), 0)
                val observer = ConsumerSingleObserver<Any?>(
                    Function1Consumer(TwoFactorAuthResultHandler(activity, 1), 1),
                    Function1Consumer(TwoFactorAuthResultHandler(activity, 2), 2)
                )
                observed.subscribe(observer)
                activity.disposables?.b(observer)
            }
            else -> {
                (activity.binding.codeInput as EditText).requestFocus()
                activity.onToggleKeyboard()
            }
        }
    }
}
