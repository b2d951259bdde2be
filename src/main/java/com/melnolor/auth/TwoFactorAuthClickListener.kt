/*
 * Handles clicks on the two-factor screen, chosen by caseId. Case 0 goes back. Case 1 resends the
 * verification email behind a non-cancelable progress dialog. Any other case focuses the code
 * field and toggles the keyboard. The resend request runs on the io scheduler and reports to
 * TwoFactorAuthResultHandler on the main thread.
 */
package com.melnolor.auth

import android.view.View
import android.app.ProgressDialog
import com.norvotec.refactorresponse.RefactorTwoFactorAuthData
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TwoFactorAuthClickListener(val activity: TwoFactorAuthCodeActivity, val caseId: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                activity.progressDialog = ProgressDialog(activity)
                activity.progressDialog?.setMessage("Sending...")
                activity.progressDialog?.setCancelable(false)
                activity.progressDialog?.show()

                val authData = activity.authData
                // The auth data is turned into JSON with a new Moshi instance; null data leaves
                // jsonAuthData null, so it is sent as an empty string.
                val jsonAuthData = authData?.let {
                    Moshi.Builder().build()
                        .adapter(RefactorTwoFactorAuthData::class.java)
                        .toJson(it)
                }

                // Resend the verification email; results go to the handler cases 1 (success) and 2 (error)
                val request = activity.authApi.requestOtpEmail(activity.email.orEmpty(), jsonAuthData.orEmpty()).subscribeOn(Schedulers.io())
                val observer = request.observeOn(AndroidSchedulers.mainThread()).subscribe(
                    Function1Consumer(TwoFactorAuthResultHandler(activity, 1), 1),
                    Function1Consumer(TwoFactorAuthResultHandler(activity, 2), 2)
                )
                // Adding the subscription lets the activity dispose it; a null container leaves it
                // untracked.
                activity.disposables?.add(observer)
            }
            else -> {
                activity.binding.twoFactorAuthCodeEditText.requestFocus()
                activity.toggleKeyboard()
            }
        }
    }
}
