/*
 * Holds one Google Pay request and shows it as a composable that opens the system sheet. The
 * composable registers an IntentSender result launcher, starts the request through
 * launchGooglePayRequest, and passes the result to onPaymentResult, which reports the next state
 * through updatePaymentState.
 */
package com.melnolor.expresscheckout.model

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.google.android.gms.wallet.PaymentDataRequest

class GooglePayState(
    val context: PaymentContext,
    val gatewaySlug: String,
    val paymentRequest: PaymentDataRequest,
) : ExpressCheckoutStateView {

    /**
     * Always true: the Google Pay sheet opens over the checkout.
     */
    override val isVisible: Boolean get() = true

    @Composable
    override fun renderContent(updatePaymentState: (PaymentState) -> Unit) {
        // The Google Pay sheet is started from an IntentSender, so its result comes back through
        // this contract.
        val contract = ActivityResultContracts.StartIntentSenderForResult()
        // Keyed on updatePaymentState, so a new result lambda is made only when the caller passes
        // a different callback.
        val onResult = remember(updatePaymentState) {
            { result: ActivityResult -> onPaymentResult(updatePaymentState, result) }
        }
        val launcher = rememberLauncherForActivityResult(contract, onResult)

        // Keyed on the launcher, so the request starts once for each launcher instance rather than
        // on every recomposition.
        LaunchedEffect(launcher) {
            launchGooglePayRequest(this@GooglePayState, updatePaymentState, launcher)
        }
    }
}
