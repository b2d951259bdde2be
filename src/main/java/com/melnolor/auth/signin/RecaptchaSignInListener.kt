package com.melnolor.auth.signin

import android.content.DialogInterface
import android.text.TextUtils
import callbacks.SignInCallback
import com.google.android.gms.safetynet.SafetyNet
import com.melnolor.auth.Function1Consumer

/**
 * Dialog click handler that runs a reCAPTCHA check with the fragment's site key, then hands the
 * result to sign-in with the password and user name captured at construction.
 */
internal class RecaptchaSignInListener(
    private val fragment: SignInFragment,
    private val password: String,
    private val userName: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = fragment.requireActivity()
        val siteKey = fragment.recaptchaSiteKey
        // A null or empty site key fails here, before any call is built or dispatched.
        if (TextUtils.isEmpty(siteKey)) {
            SignInResultHandler(fragment).onFailure(IllegalArgumentException("Null or empty site key in verifyWithRecaptcha"))
            return
        }
        // Success path: the callback carries the captured credentials into sign-in.
        val callback = SignInCallback(fragment, password, userName)
        val successListener = Function1Consumer(callback, 6)
        // Success and failure listeners are bound to the activity lifecycle.
        SafetyNet.getClient(activity).verifyWithRecaptcha(siteKey)
            .addOnSuccessListener(activity, successListener)
            .addOnFailureListener(activity, SignInResultHandler(fragment))
    }
}
