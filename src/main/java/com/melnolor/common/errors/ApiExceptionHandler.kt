package com.melnolor.common.errors

import L4.ErrorReporter2
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.d0_2
import u8.DebugLogHolder

object ApiExceptionHandler {

    private fun handleError(e: ApiException, displayMessage: String?, show: Boolean) {
        if (show) {
            // cancelable is false only for basic-auth, no-connection and retry-limit exceptions.
            val cancelable = e !is ApiException.BasicAuthException
                    && e !is ApiException.NoConnectionException
                    && e !is ApiException.RetryLimitExceededException
            // This runs before any logging, and only when show is true.
            d0_2.z(Handler(Looper.getMainLooper()), displayMessage, cancelable)
        }

        when (e) {
            is ApiException.BasicAuthException -> {
                DebugLogHolder.log.info()
            }
            is ApiException.NoConnectionException -> {
                // A null displayMessage leaves just "No Internet Connection. " with a trailing
                // space.
                val fullMessage = "No Internet Connection. ${displayMessage ?: ""}"
                DebugLogHolder.log.debug("Crashlytics breadcrumb: $fullMessage")
                ErrorReporter2.getInstance().core.log(fullMessage)

                DebugLogHolder.log.warn()
            }
            is ApiException.RetryLimitExceededException -> {
                DebugLogHolder.log.warn()
            }
            else -> {
                val fullMessage = e.message
                DebugLogHolder.log.debug("Crashlytics breadcrumb: $fullMessage")
                ErrorReporter2.getInstance().core.log(fullMessage)

                // HTTP errors are logged as text but not recorded as exceptions.
                if (!e.isHttpError()) {
                    ErrorReporter2.getInstance().recordException(e)
                }
            }
        }
    }


    /**
     * This shows the message and then logs. logError only logs.
     */
    fun showError(e: ApiException, displayMessage: String) =
        handleError(e, displayMessage, true)

    fun logError(e: ApiException, displayMessage: String) =
        handleError(e, displayMessage, false)

    fun logException(e: ApiException) =
        logError(e, e.message)
}
