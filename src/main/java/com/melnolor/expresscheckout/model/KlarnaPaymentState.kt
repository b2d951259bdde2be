/*
 * Shows the Klarna payment view inside Compose and sends the authorization outcome to
 * updatePaymentState. The view is created through createPaymentView with a remembered
 * KlarnaAuthCallback. When Compose releases the view, the same callback is unregistered.
 */
package com.melnolor.expresscheckout.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentView

class KlarnaPaymentState(
    val ctx: PaymentContext,
    val method: KlarnaPaymentMethod,
    val clientToken: String,
) : ExpressCheckoutStateView {

    override val isVisible: Boolean get() = true

    @Composable
    override fun renderContent(updatePaymentState: (PaymentState) -> Unit) {
        // Remembered with no keys, so the callback keeps the first updatePaymentState for as long
        // as this composable stays in the composition.
        val callback = remember { KlarnaAuthCallback(updatePaymentState, this) }
        // Holds the same callback instance that was registered, so the unregister call matches the
        // registration.
        val onRelease = remember {
            { view: KlarnaPaymentView -> view.unregisterPaymentViewCallback(callback) }
        }
        // The factory builds and initializes the view once, when AndroidView first creates it.
        AndroidView(
            factory = { context -> createPaymentView(context, callback) },
            onRelease = onRelease
        )
    }
}
