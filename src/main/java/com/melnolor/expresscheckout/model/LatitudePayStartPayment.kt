/*
 * Requests a redirect url for the current order from the method's gateway and opens it as a web
 * payment step. A thrown or null response is reported and becomes a Failure holding the throwable.
 * A response without a url is reported with its gateway result and yields a plain Failure. Every
 * path ends in a state unless the call is cancelled.
 */
package com.melnolor.expresscheckout.model

import com.melnolor.expresscheckout.ui.expresscheckout.bnpl.LatitudePaySpecification
import com.norvotec.refactorresponse.RefactorLatitudePayResponse
import java.util.concurrent.CancellationException
import reporting.ErrorReporter
import app.result.Failure as FailureResult
import app.result.Outcome
import app.result.Success as SuccessResult

suspend fun PaymentContext.startLatitudePayPayment(method: LatitudePayPaymentMethod): PaymentState {
    val outcome: Outcome<RefactorLatitudePayResponse> = try {
        // A null response throws inside the try, so it is reported like any other error.
        SuccessResult(repo.fetchLatitudePayUrl(order, method.gateway.slug)!!)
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
            if (url == null) {
                ErrorReporter.getInstance().report(
                    IllegalStateException("No url for LatitudePay: ${response.gatewayResult}")
                )
                Failure("")
            } else {
                // The url is opened as a web payment step using the LatitudePay specification.
                WebPaymentState(bnpl = LatitudePaySpecification(), url = url)
            }
        }
    }
}
