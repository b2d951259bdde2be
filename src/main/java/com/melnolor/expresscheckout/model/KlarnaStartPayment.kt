/*
 * Fetches a client token for the chosen method's gateway and moves to the state that holds it.
 * Errors other than cancellation are reported. They become a Failure whose text comes from the API
 * exception mapper, resolved against the app.
 */
package com.melnolor.expresscheckout.model

import com.melnolor.common.errors.ApiExceptionMapper
import com.norvotec.refactorresponse.RefactorKlarnaTokenResponse
import java.util.concurrent.CancellationException
import reporting.ErrorReporter
import app.result.Failure as FailureResult
import app.result.Outcome
import app.result.Success as SuccessResult

suspend fun PaymentContext.startKlarnaPayment(method: KlarnaPaymentMethod): PaymentState {
    val outcome: Outcome<RefactorKlarnaTokenResponse> = try {
        SuccessResult(repo.fetchKlarnaToken(method.gw.slug))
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
        is FailureResult -> Failure(ApiExceptionMapper.toApiException(outcome.error, false).displayText(app))
        is SuccessResult -> KlarnaPaymentState(this, method, outcome.value.client_token)
    }
}
