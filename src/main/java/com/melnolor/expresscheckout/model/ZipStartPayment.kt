/*
 * Asks the repository for a redirect url for the current order through the method's gateway and
 * turns it into a web payment step. Failures of the call are reported and kept as the Failure's
 * throwable, while cancellation is rethrown.
 */
package com.melnolor.expresscheckout.model

import com.melnolor.expresscheckout.ui.expresscheckout.bnpl.ZipSpecification
import com.norvotec.refactorresponse.RefactorZipPayResponse
import java.util.concurrent.CancellationException
import reporting.ErrorReporter
import app.result.Failure as FailureResult
import app.result.Outcome
import app.result.Success as SuccessResult

suspend fun PaymentContext.startZipPayment(method: ZipPaymentMethod): PaymentState {
    val outcome: Outcome<RefactorZipPayResponse> = try {
        SuccessResult(repo.fetchZippayUrl(order, method.gw.slug)!!)
    } catch (e: Throwable) {
        FailureResult(e)
    }

    val error = outcome.exceptionOrNull()
    // Cancellation has to reach the coroutine instead of becoming a payment failure
    if (error is CancellationException) {
        throw error
    }
    if (error != null) {
        ErrorReporter.getInstance().report(error)
    }

    return when (outcome) {
        is FailureResult -> Failure(throwable = outcome.error)
        is SuccessResult -> {
            val response = outcome.value
            val url = response.url
            // A response that arrives but lacks a url raises no exception, so it is reported here
            // with its gateway result and ends in a Failure with no detail.
            if (url == null) {
                ErrorReporter.getInstance().report(
                    IllegalStateException("No url for Zip. Gateway result: ${response.gatewayResult}")
                )
                Failure()
            } else {
                // The url is opened as a web payment step using the Zip specification.
                WebPaymentState(bnpl = ZipSpecification(), url = url)
            }
        }
    }
}
