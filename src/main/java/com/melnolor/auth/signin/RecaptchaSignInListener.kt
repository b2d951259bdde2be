package com.melnolor.auth.signin

import android.content.DialogInterface
import android.text.TextUtils
import callbacks.SignInCallback
import com.google.android.gms.common.api.f_2
import com.google.android.gms.measurement.internal.T_2
import com.google.android.gms.measurement.internal.y_2
import com.melnolor.auth.Function1Consumer
import playservices.Checks
import playservices.ResultListener
import recaptcha.VerifyRecaptchaCall
import safetyclient.RecaptchaApis
import safetyclient.RecaptchaClient
import safetyclient.RecaptchaResponse
import tasks.LifecycleTracker
import tasks.MainExecutors
import tasks.TaskListener
import tasks.TaskSource

/**
 * Dialog click handler that runs a reCAPTCHA check with the fragment's site key, then hands the
 * result to sign-in with the password and user name captured at construction.
 */
class RecaptchaSignInListener(
    private val fragment: SignInFragment,
    private val password: String,
    private val userName: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = fragment.requireActivity()
        val exceptionMapper = y_2(10)
        val mainLooper = activity.mainLooper
        // The main looper is checked before it goes into the client settings.
        Checks.notNull(mainLooper, "Looper must not be null.")
        val settings = com.google.android.gms.common.api.e(exceptionMapper, mainLooper)
        val client: f_2 = RecaptchaClient(activity, activity, RecaptchaApis.api, null, settings)
        val siteKey = fragment.recaptchaSiteKey
        // A null or empty site key throws here, before any call is built or dispatched.
        if (TextUtils.isEmpty(siteKey)) {
            throw IllegalArgumentException("Null or empty site key in verifyWithRecaptcha")
        }
        val connection = client.h
        val call = VerifyRecaptchaCall(connection, siteKey)
        connection.dispatcher.execute(0, call)
        val response = RecaptchaResponse()
        val responseWrapper = T_2(response)
        val taskSource = TaskSource()
        // Routes the call's result into taskSource; its task is what the listeners below subscribe
        // to.
        call.addListener(ResultListener(call, taskSource, responseWrapper))

        // Success and failure listeners are bound to the activity lifecycle
        val successActivity = fragment.requireActivity()
        // Success path: the callback carries the captured credentials into sign-in.
        val callback = SignInCallback(fragment, 3, password, userName)
        val successListener = Function1Consumer(callback, 6)
        val task = taskSource.task
        val executor = MainExecutors.main
        val successEntry = TaskListener(executor, successListener)
        val listeners = task.listeners
        listeners.add(successEntry)
        LifecycleTracker.of(successActivity).track(successEntry)
        task.flushListeners()

        val failureActivity = fragment.requireActivity()
        // The failure entry uses the same main executor as the success entry and is tracked
        // against the activity in the same way.
        val failureEntry = TaskListener(executor, SignInResultHandler(fragment))
        listeners.add(failureEntry)
        LifecycleTracker.of(failureActivity).track(failureEntry)
        task.flushListeners()
    }
}
