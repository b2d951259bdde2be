/*
 * Turns a finished Google Pay sheet into the next payment state, and builds the Klarna payment
 * view for an AndroidView. onPaymentResult is called with the activity result that
 * GooglePayState's launcher receives. createPaymentView is called from KlarnaPaymentState's
 * AndroidView factory, with the KlarnaAuthCallback that the composable also unregisters on
 * release.
 */
package com.melnolor.expresscheckout.model

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import com.google.android.gms.wallet.PaymentData
import com.melnolor.list.product.getEnvironmentName
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.klarna.mobile.sdk.api.KlarnaEnvironment
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentView

internal fun GooglePayState.onPaymentResult(
    updatePaymentState: (PaymentState) -> Unit,
    result: ActivityResult,
) {
    // Data is kept only when the result code is RESULT_OK, so a dismissed sheet or an error result
    // becomes null here and ends in Cancelled.
    val data = result.data?.takeIf { result.resultCode == Activity.RESULT_OK }
    val paymentData: PaymentData? = if (data != null) {
        // Reads the PaymentData extra returned by Google Pay; a missing extra also ends in
        // Cancelled.
        PaymentData.getFromIntent(data)
    } else {
        null
    }

    updatePaymentState(
        if (paymentData != null) {
            // The block runs directly on the continuation given to the lambda, and returns either
            // the finished PaymentState or the suspension marker.
            CallbackAsyncComposePaymentState { cont ->
                suspend {
                    CheckoutPaymentMethodGooglePay.handleGooglePayAuthSuccess(
                        paymentData, gatewaySlug, context.repo, context.environmentProvider.getEnvironmentName(),
                    )
                }.startCoroutineUninterceptedOrReturn(cont as Continuation<PaymentState>)
            }
        } else {
            Cancelled(null)
        }
    )
}

internal fun KlarnaPaymentState.createPaymentView(
    context: Context,
    callback: KlarnaAuthCallback,
): KlarnaPaymentView {
    val paymentView = KlarnaPaymentView(context)
    paymentView.category = "pay_later"
    // Production or staging is picked from the API client's flag, so the SDK environment follows
    // the app's backend.
    paymentView.environment =
        if (ctx.apiClient.isProduction) KlarnaEnvironment.PRODUCTION
        else KlarnaEnvironment.STAGING

    paymentView.initialize(clientToken, "shopklarna://www.shop.example")
    // The caller keeps this same callback instance so it can unregister it when the view is
    // released.
    paymentView.registerPaymentViewCallback(callback)
    return paymentView
}
