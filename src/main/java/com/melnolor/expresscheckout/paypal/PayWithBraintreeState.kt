/*
 * Shows a full-screen loading indicator while it launches the Braintree PayPal flow through an
 * activity result contract. The result goes to PayPalCallbackAdapter with this state as owner. The
 * adapter then moves on to nonce processing, to a Failure state or back to prevState.
 */
package com.melnolor.expresscheckout.paypal

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.braintreepayments.api.PayPalRequest
import com.melnolor.expresscheckout.model.PaymentState
import com.melnolor.expresscheckout.model.ExpressCheckoutStateView
import app.result.contract.MultiResultContract

class PayWithBraintreeState(
    val prevState: PayPalMethodState,
    val request: PayPalRequest,
    val braintreeToken: String,
    val option: PayPalPaymentOption.NewPayPalPaymentOption
): ExpressCheckoutStateView {
    override val isVisible: Boolean
        get() = true

    @Composable
    override fun renderContent(updatePaymentState: (PaymentState) -> Unit) {
        val launchBraintreeRequest = rememberLauncherForActivityResult(
            MultiResultContract<BraintreeRequest, Any>(2),
            PayPalCallbackAdapter(
                owner = this,
                updatePaymentState = updatePaymentState
            )
        )

        FullScreenLoadingIndicator()

        // Keyed on Unit, the launch runs once when this state enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            launchBraintreeRequest.launch(BraintreeRequest(request, braintreeToken))
        }
    }
}
