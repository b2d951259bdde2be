/*
 * Submits the payment through the method's gateway in a single repository call and maps the
 * verification response straight to the next state. Unlike the other starters, the Failure here
 * wraps the whole outcome rather than its error. The store code comes from the environment name.
 */
package com.melnolor.expresscheckout.model

import com.melnolor.list.product.getEnvironmentName
import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse
import java.util.concurrent.CancellationException
import reporting.ErrorReporter
import app.result.Failure as FailureResult
import app.result.Outcome
import app.result.Success as SuccessResult

suspend fun PaymentContext.startZeroPayment(method: ZeroPaymentMethod): PaymentState {
    val outcome: Outcome<RefactorPaymentVerificationResponse> = try {
        // A null response throws here and ends as a reported failure.
        SuccessResult(repo.zeroPayment(method.gateway.slug)!!)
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
        is FailureResult -> Failure(outcome)
        is SuccessResult -> outcome.value.responseToPaymentState(
            storeCode = environmentProvider.getEnvironmentName()
        )
    }
}
