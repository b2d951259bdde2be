/*
 * Runs a deferred payment call as one asynchronous step and turns its response into the next
 * payment state. The call's result is captured, and cancellation is rethrown. Any other error is
 * reported, wrapped with context, and becomes a Failure state. A successful response is converted
 * to a checkout result and then to a state.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse
import java.util.concurrent.CancellationException
import reporting.ErrorReporter
import app.result.Failure as FailureResult
import app.result.Outcome
import app.result.Success as SuccessResult

internal class FinalizingPaymentState(
    private val paymentAction: suspend () -> RefactorPaymentVerificationResponse,
    private val storeCode: String,
) : AsyncComposePaymentState() {
    override suspend fun execute(): PaymentState {
        val outcome: Outcome<RefactorPaymentVerificationResponse> = try {
            SuccessResult(paymentAction())
        } catch (e: Throwable) {
            FailureResult(e)
        }
        val error = outcome.exceptionOrNull()
        // Cancellation has to reach the coroutine instead of becoming a payment failure
        if (error is CancellationException) {
            throw error
        }
        if (error != null) {
            ErrorReporter.getInstance().report(Throwable("Finalizing payment", error))
        }
        return when (outcome) {
            is FailureResult -> Failure(throwable = outcome.error)
            is SuccessResult -> outcome.value
                .toCheckoutResult(storeCode = storeCode, onOrderUpdate = {})
                .toPaymentState()
        }
    }
}
