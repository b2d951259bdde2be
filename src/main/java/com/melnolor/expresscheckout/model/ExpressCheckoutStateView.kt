package com.melnolor.expresscheckout.model

import androidx.compose.runtime.Composable

/**
 * A payment state that draws its own content and moves the payment on through
 * updatePaymentState. Source-level form of the lowered ExpressCheckoutStateView.java.
 */
interface ExpressCheckoutStateView : PaymentState {

    val isVisible: Boolean

    @Composable
    fun renderContent(updatePaymentState: (PaymentState) -> Unit)
}
