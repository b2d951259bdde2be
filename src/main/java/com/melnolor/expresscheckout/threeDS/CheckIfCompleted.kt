package com.melnolor.expresscheckout.threeDS

import com.melnolor.checkout.CheckoutFragment
import com.melnolor.expresscheckout.model.PaymentStatus
import com.melnolor.expresscheckout.ui.expresscheckout.bnpl.openPaymentHook
import okhttp3.HttpUrl.Companion.toHttpUrl
import reporting.ErrorReporter

/**
 * Completes 3DS by following the URL the WebView reached, then hands the status to the checkout.
 * Success and error also go to analytics; any other result is reported as an error. A non-http(s)
 * URL throws in toHttpUrl.
 */
internal suspend fun ThreeDSWebViewFragment.checkIfCompleted(url: String) {
    val v4Uri = url.toHttpUrl()

    val status = openPaymentHook(null, v4Uri, requireContext())
    when (status) {
        is PaymentStatus.Completed -> {
            analytics.track3DSSuccess()
        }
        is PaymentStatus.Errored -> {
            analytics.track3DSFailed()
        }
        else -> {
            ErrorReporter.getInstance().reportError(
                IllegalStateException("Unexpected 3DS status: $status"),
            )
        }
    }
    (parentFragment as? CheckoutFragment)?.handleStepResult(this, status)
}
