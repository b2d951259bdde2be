/*
 * Starts a Google Pay payment-data request and maps its completion to a payment state passed to
 * updatePaymentState. Success gives an asynchronous state that, once started, authorizes the
 * returned data against the gateway. Cancellation gives Cancelled. A resolvable error launches its
 * resolution through launcher, and any other error gives Failure.
 */
package com.melnolor.expresscheckout.model

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.wallet.PaymentData
import com.melnolor.list.product.getEnvironmentName
import com.melnolor.utils.GooglePayUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

//region GooglePayStateContent
internal fun launchGooglePayRequest(
    state: GooglePayState,
    updatePaymentState: (PaymentState) -> Unit,
    launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
) {
    val paymentsClient = GooglePayUtils.createPaymentsClient(state.context.app, state.context.apiClient)
    val task = paymentsClient.loadPaymentData(state.paymentRequest)
    task.addOnCompleteListener { result ->
        val update = if (result.isSuccessful) {
            val paymentData: PaymentData = result.result
            // The suspend block starts directly on the given continuation. It either returns its
            // state at once or resumes cont later.
            CallbackAsyncComposePaymentState { cont ->
                suspend {
                    CheckoutPaymentMethodGooglePay.handleGooglePayAuthSuccess(
                        response = paymentData,
                        gatewaySlug = state.gatewaySlug,
                        repo = state.context.repo,
                        environmentName = state.context.environmentProvider.getEnvironmentName()
                    )
                }.startCoroutineUninterceptedOrReturn(cont as Continuation<PaymentState>)
            }
        } else if (result.isCanceled) {
            Cancelled(null)
        } else {
            val e = result.exception
            when (e) {
                is ResolvableApiException -> {
                    launcher.launch(IntentSenderRequest.Builder(e.resolution).build())
                    // A null update means nothing is passed to updatePaymentState for this
                    // attempt.
                    null
                }

                else -> Failure(throwable = e)
            }
        }

        update?.let(updatePaymentState)
    }
}
//endregion
