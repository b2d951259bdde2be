/*
 * Sends API exceptions to an optional on-screen error and to logging. Each public method ends in
 * handleError. Its show flag decides only whether Errors.showError runs, and the type-based
 * logging below runs either way. Authentication, no-connection and retry-limit failures are logged
 * through Timber, and no-connection is also logged to ErrorReporter. Every other type is logged to
 * ErrorReporter and, unless isHttpError is set, also recorded there as an exception.
 */
package com.melnolor.common.errors

import reporting.ErrorReporter
import timber.log.Timber

object ApiExceptionHandler {

    private fun handleError(e: ApiException, displayMessage: String?, show: Boolean) {
        if (show) {
            // isBug is false for these three expected failure types and true for every other
            // ApiException.
            val cancelable = e !is ApiException.BasicAuthException
                    && e !is ApiException.NoConnectionException
                    && e !is ApiException.RetryLimitExceededException
            Errors.showError(displayMessage.orEmpty(), isBug = cancelable)
        }

        when (e) {
            is ApiException.BasicAuthException -> {
                Timber.i(e, displayMessage)
            }
            is ApiException.NoConnectionException -> {
                // A null displayMessage leaves just the prefix and its trailing space.
                val fullMessage = "No Internet Connection. ${displayMessage ?: ""}"
                Timber.d("Crashlytics breadcrumb: $fullMessage")
                ErrorReporter.getInstance().log(fullMessage)

                Timber.w(e, displayMessage)
            }
            is ApiException.RetryLimitExceededException -> {
                Timber.w(e, displayMessage)
            }
            else -> {
                val fullMessage = e.message
                Timber.d("Crashlytics breadcrumb: $fullMessage")
                ErrorReporter.getInstance().log(fullMessage)

                if (!e.isHttpError) {
                    ErrorReporter.getInstance().recordException(e)
                }
            }
        }
    }


    fun showError(e: ApiException, displayMessage: String) =
        handleError(e, displayMessage, true)

    fun logError(e: ApiException, displayMessage: String) =
        handleError(e, displayMessage, false)

    fun logException(e: ApiException) =
        logError(e, e.message)
}
