/*
 * Starts an Afterpay payment. It fetches a token for the order and gateway slug, wraps the result
 * or any throwable in an Outcome, and maps a failure to Failure. A success becomes a web payment
 * state whose checkout URL uses the production or sandbox host.
 */
package com.melnolor.expresscheckout.model

import com.melnolor.expresscheckout.ui.expresscheckout.bnpl.AfterpaySpecification
import com.norvotec.refactorresponse.RefactorAfterPayResponse
import java.util.concurrent.CancellationException
import reporting.ErrorReporter
import app.result.Failure as Failed
import app.result.Outcome
import app.result.Success as Succeeded

internal class AfterPayStartPayment(
    private val payment: AfterPayPaymentMethod,
    private val ctx: PaymentContext,
) : suspend () -> PaymentState {
    override suspend fun invoke(): PaymentState {
        // The !! turns a null response into an exception, which the catch below turns into a
        // Failed outcome.
        val outcome: Outcome<RefactorAfterPayResponse> = try {
            Succeeded(
                ctx.repo.fetchAfterPayUrl(ctx.order, payment.gw.slug)!!
            )
        } catch (ex: Throwable) {
            Failed(ex)
        }
        // Cancellation is propagated; any other failure is reported before it becomes a payment state
        val error = outcome.exceptionOrNull()
        // Coroutine cancellation uses this JVM exception type, so without this rethrow the
        // catch-all above would absorb it.
        if (error is CancellationException) {
            throw error
        }
        if (error != null) {
            ErrorReporter.getInstance().report(error)
        }
        return when (outcome) {
            is Failed -> Failure(outcome)
            is Succeeded -> {
                val response: RefactorAfterPayResponse = outcome.value
                WebPaymentState(
                    bnpl = AfterpaySpecification(),
                    url = with(ctx.apiClient) {
                        // isProduction on the api client picks the host, and both URLs put the
                        // response token in the query.
                        when {
                            isProduction -> "https://portal.afterpay.com/au/checkout/?token=${response.token}&relativeCallbackUrl="
                            else -> "https://portal.sandbox.afterpay.com/au/checkout/?token=${response.token}&relativeCallbackUrl="
                        }
                    },
                )
            }
        }
    }
}
