/*
 * Routes errors to Timber logs, Crashlytics and on-screen toasts, and the route depends on the
 * isTest flag. Production mode is simply not-test, so there are only two modes. When isTest is
 * set, Crashlytics calls and toasts are skipped, and non-fatal errors are written to Timber
 * instead. API exceptions are sorted by subtype in onApiException. Auth errors are reported only
 * in production, connection and retry-limit errors are only logged locally, and all others get a
 * breadcrumb and are recorded unless they are HTTP errors. The context must be assigned before any
 * toast is shown.
 */
package com.melnolor.common.errors

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class Errors {
    companion object {
        /**
         * Application used as the toast context, so assign it during startup before any toast is
         * posted.
         */
        var context: Application? = null
        var isTest: Boolean = false
        private val isProduction: Boolean
            get() = !isTest

        fun log(crumb: String) {
            Timber.d("Crashlytics breadcrumb: $crumb")
            // The Timber line above runs in every mode, and only the Crashlytics breadcrumb is
            // skipped in tests.
            if (isTest) return
            FirebaseCrashlytics.getInstance().log(crumb)
        }

        fun showAndRecordApiException(e: ApiException, displayMessage: String) {
            onApiException(e, displayMessage, showAsToast = true)
        }

        fun recordApiException(e: ApiException, displayMessage: String = e.message) {
            onApiException(e, displayMessage, showAsToast = !isProduction)
        }

        private fun onApiException(e: ApiException, displayMessage: String, showAsToast: Boolean) {
            if (showAsToast) {
                // Auth, connection and retry-limit failures are expected conditions, so they are
                // not flagged as bugs in the toast text.
                showToast(
                    displayMessage,
                    isBug = e !is ApiException.BasicAuthException &&
                        e !is ApiException.NoConnectionException &&
                        e !is ApiException.RetryLimitExceededException
                )
            }
            // The subtype decides the reporting path: auth errors go through onBasicAuthError, and
            // the connection and retry-limit branches never call sendError.
            when (e) {
                is ApiException.BasicAuthException -> onBasicAuthError(e)
                is ApiException.NoConnectionException -> {
                    log("No Internet Connection. ${displayMessage.orEmpty()}")
                    Timber.e(e, displayMessage)
                }
                is ApiException.RetryLimitExceededException -> {
                    Timber.e(e, displayMessage)
                }
                else -> {
                    log(e.message)
                    // HTTP errors only leave a breadcrumb, and other API failures are also
                    // recorded as non-fatal exceptions.
                    if (e.isHttpError.not()) sendError(e)
                }
            }
        }

        private fun onBasicAuthError(e: ApiException.BasicAuthException) {
            if (isProduction) sendError(e) else Timber.e("Basic Auth Error")
        }

        fun showError(error: String, isBug: Boolean = true) {
            showToast(error, isBug)
        }

        fun recordError(error: String) {
            val exception = IllegalStateException(error)
            _recordError(exception)
        }

        fun recordError(t: Throwable, message: String? = null) {
            // Wrapping keeps t as the cause, so its stack trace stays attached while the message
            // adds context.
            val exception = if (message == null) t else Throwable(message, t)
            _recordError(exception)
        }

        /**
         * Public entry point that runCatchingRecordError uses to report caught failures.
         */
        fun _recordError(error: Throwable) {
            // localizedMessage may be null, so "Error" is used as the fallback text.
            if (!isProduction) showToast(error.localizedMessage ?: "Error")
            sendError(error)
        }

        private fun sendError(error: Throwable) {
            if (isProduction) FirebaseCrashlytics.getInstance().recordException(error) else Timber.e(error, "Non-fatal error")
        }

        private fun showToast(message: String, isBug: Boolean = true) {
            if (isTest) return
            // Posting to the main looper lets background threads request a toast, because Toast
            // must be shown from a thread with a Looper.
            Handler(Looper.getMainLooper()).post {
                val warning = if (isBug && !isProduction) "!!BUG!! Please tell IT\n" else ""
                Toast.makeText(context, "$warning$message", Toast.LENGTH_LONG).show()
            }
        }
    }
}
