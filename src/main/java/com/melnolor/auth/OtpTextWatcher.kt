/*
 * Drives the two-factor code field. Case 0 copies typed characters into four single-digit boxes
 * and sends the code once exactly four are present. The request is chained through
 * TwoFactorAuthResultHandler case 3, which reloads the profile, and its results go to cases 4 and
 * 0 on the main thread. Any other case passes the text and the inserted character count to target
 * as a two-argument function.
 */
package com.melnolor.auth

import android.text.Editable
import android.text.TextWatcher
import android.app.ProgressDialog
import com.norvotec.refactorresponse.RefactorTwoFactorAuthData
import com.squareup.moshi.Moshi
import com.norvotec.refactorresponse.RefactorOtpLoginResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OtpTextWatcher(val target: Any, val caseId: Int): TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        when (caseId) {
            0 -> {
                val chars = text.toString().toCharArray()
                val activity = target as TwoFactorAuthCodeActivity

                // A complete four digit code is submitted right away
                if (chars.size == 4) {
                    val code = text.toString()
                    activity.progressDialog = ProgressDialog(activity)
                    activity.progressDialog?.setCancelable(false)
                    activity.progressDialog?.show()

                    val authData = activity.authData
                    val jsonAuthData = authData?.let {
                        Moshi.Builder().build()
                            .adapter(RefactorTwoFactorAuthData::class.java)
                            .toJson(it)
                    }

                    // A null email or null auth data is sent as an empty string; the current
                    // environment's name goes with the code.
                    val loginRequest = activity.authApi.verifyOtpAuth(
                        code, activity.email.orEmpty(), jsonAuthData.orEmpty(), activity.environmentProvider.environmentState.value.name)
                    @Suppress("UNCHECKED_CAST")
                    val afterLogin = loginRequest
                        .flatMap { TwoFactorAuthResultHandler(activity, 3)(it) as Single<RefactorOtpLoginResponse> }
                        .subscribeOn(Schedulers.io())
                    val observer = afterLogin.observeOn(AndroidSchedulers.mainThread()).subscribe(
                        Function1Consumer(TwoFactorAuthResultHandler(activity, 4), 5),
                        Function1Consumer(TwoFactorAuthResultHandler(activity, 0), 0)
                    )
                    // If disposables is null, the subscription still runs but is not tracked for
                    // disposal.
                    activity.disposables?.add(observer)
                }

                if (chars.isNotEmpty()) {
                    // Only indices 0 to 3 have a box, so characters past the fourth are not shown.
                    for (i in chars.indices) {
                        val digit = chars[i].toString()
                        when (i) {
                            0 -> activity.binding.twoFactorAuthCodeTextView1.setText(digit)
                            1 -> activity.binding.twoFactorAuthCodeTextView2.setText(digit)
                            2 -> activity.binding.twoFactorAuthCodeTextView3.setText(digit)
                            3 -> activity.binding.twoFactorAuthCodeTextView4.setText(digit)
                        }
                    }
                }

                // Boxes past the typed digits are cleared, starting from the last one
                if (3 >= chars.size) {
                    // Example: two characters give remaining 1, so the loop clears box 4, then box
                    // 3; with four characters this block is skipped.
                    val remaining = 3 - chars.size
                    if (remaining < 0) return
                    for (i in 0..remaining) {
                        when (i) {
                            0 -> activity.binding.twoFactorAuthCodeTextView4.setText("")
                            1 -> activity.binding.twoFactorAuthCodeTextView3.setText("")
                            2 -> activity.binding.twoFactorAuthCodeTextView2.setText("")
                            3 -> activity.binding.twoFactorAuthCodeTextView1.setText("")
                        }
                    }
                }
            }
            else -> {
                (target as Function2<String, Int, Unit>).invoke(text.toString(), count)
            }
        }
    }

    private fun onEditableUpdate(editable: Editable?) {}

    private fun onEditableClear(editable: Editable?) {}

    private fun onTextBefore(start: Int, count: Int, after: Int, text: CharSequence?) {}

    private fun onTextAfter(start: Int, count: Int, after: Int, text: CharSequence?) {}

}
