/*
 * Starts an Openpay payment and turns the service response into a browser redirect. The call to
 * the checkout service is caught into a Result, so cancellation can be rethrown and other errors
 * logged to Crashlytics. A non-success status or a missing form becomes a PaymentFailed. Otherwise
 * the form's action and fields are flattened into a single GET URL.
 */
package com.melnolor.expresscheckout.model

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melnolor.common.errors.Failure
import com.melnolor.common.errors.Result
import com.melnolor.common.errors.Success
import com.melnolor.expresscheckout.ui.expresscheckout.bnpl.OpenPaySpecification
import com.norvotec.refactorresponse.OpenpayResponse
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.util.concurrent.CancellationException

class CheckoutPaymentMethodOpenpay(
    val reference: String,
): PaymentMethod {
    override suspend fun startPayment(ctx: PaymentContext): PaymentOutcome {
        // Catches every Throwable, cancellation included, so that the checks below decide what
        // propagates.
        val result: Result<OpenpayResponse> = try {
            Success(ctx.checkoutService.startOpenpay(ctx.order, reference))
        } catch (e: Throwable) {
            Failure(e)
        }

        // Cancellation is passed on; any other failure is reported
        val error = result.exceptionOrNull()
        if (error is CancellationException) {
            // Rethrowing keeps coroutine cancellation working; otherwise a cancelled checkout
            // would be reported as a failed payment.
            throw error
        }
        if (error != null) {
            FirebaseCrashlytics.getInstance().recordException(error)
        }

        val response = when (result) {
            is Failure -> return PaymentFailed(error = result.error)
            is Success -> result.value
        }
        // Only the exact string "success" passes. A status such as "pending" fails without an
        // error attached.
        if (response.status != "success") {
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Got Openpay result: ${response.status}"))
            return PaymentFailed()
        }

        val form = response.form
        if (form == null) {
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Openpay form is null"))
            return PaymentFailed()
        }

        val urlBuilder = form.action.toHttpUrl().newBuilder()
        // Each field is appended as an encoded query parameter in list order. An action with no
        // query and fields a=1, b=2 becomes the action followed by ?a=1&b=2.
        form.fields.forEach { entry -> urlBuilder.addQueryParameter(entry.name, entry.value) }

        return OpenPayRedirect(
            spec = OpenPaySpecification(),
            url = urlBuilder.build().toString(),
        )
    }
}
