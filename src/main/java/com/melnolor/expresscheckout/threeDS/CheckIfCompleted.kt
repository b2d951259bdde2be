package com.melnolor.expresscheckout.threeDS

import com.melnolor.expresscheckout.model.Errored
import com.melnolor.expresscheckout.model.PaymentResultSuccess
import com.melnolor.expresscheckout.ui.expresscheckout.bnpl.completeThreeDS
import okhttp3.HttpUrl.Companion.toHttpUrl
import reporting.ErrorReporter

/**
 * Completes 3DS using the URL the WebView reached. Success and error only go to analytics; any
 * other result is reported as an error. A non-http(s) URL throws in toHttpUrl.
 */
internal suspend fun ThreeDSWebViewFragment.checkIfCompleted(url: String) {
    val v4Uri = url.toHttpUrl()

    val status = checkoutService.completeThreeDS(null, v4Uri, requireContext())
    when (status) {
        is PaymentResultSuccess -> {
            analytics.onThreeDSSuccess()
        }
        is Errored -> {
            analytics.onThreeDSError()
        }
        else -> {
            ErrorReporter.getInstance().reportError(
                IllegalStateException("Unexpected 3DS status: $status"),
            )
        }
    }
}
