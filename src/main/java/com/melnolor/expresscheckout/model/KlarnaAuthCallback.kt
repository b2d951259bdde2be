/*
 * Handles Klarna's authorization callback for a KlarnaPaymentState. A usable approval is passed on
 * as a FinalizingPaymentState that holds the authorization as a deferred action. Any other outcome
 * is reported as Failure with a localized message.
 */
package com.melnolor.expresscheckout.model

import com.melnolor.R
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentView
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentViewCallback
import com.melnolor.list.product.getEnvironmentName

internal class KlarnaAuthCallback(

    private val resultHandler: (PaymentState) -> Unit,

    private val method: KlarnaPaymentState,

    ) : KlarnaPaymentViewCallback {

    override fun onAuthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?, finalizeRequired: Boolean?) {
        val resultHandler = resultHandler
        val method = method

        // All three checks must pass: for example, approved true with an empty or blank token
        // still goes to Failure.
        if (approved && authToken != null && !authToken.isBlank()) {
            val environmentName = method.ctx.environmentProvider.getEnvironmentName()
            // Only wraps authorizeKlarnaPayment in a lambda; it is not called here, but later by
            // whoever runs the finalizing state.
            resultHandler(
                FinalizingPaymentState(
                    paymentAction = { method.authorizeKlarnaPayment(authToken) },
                    storeCode = environmentName
                )
            )
        } else {
            // The message comes from the app's string resources, so it is localized.
            resultHandler(Failure(method.ctx.app.getString(R.string.klarna_authorisation_failed)))
        }
    }
}
