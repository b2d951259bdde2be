/*
 * Shows the CVN entry screen for a saved card as an express checkout state view. renderContent
 * keeps one loading flag that the back action and the CVN handler share. LoadingGuardAction
 * ignores back while the flag is true, and CvnEnteredHandler sets it before it runs the payment in
 * the composition's coroutine scope.
 */
package com.melnolor.expresscheckout.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.melnolor.checkout.payment.CheckoutEnterCVNScreen

/**
 * Payment state that asks for the card's CVN
 */
class CardPaymentMethod(
    val context: PaymentContext,
    val method: CheckoutPaymentMethodCard,
    val label: String?,
) : ExpressCheckoutStateView {

    override val isVisible: Boolean
        get() = false

    @Composable
    override fun renderContent(
        updatePaymentState: (PaymentState) -> Unit
    ) {
        val loadingState = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        val analytics = LocalCheckoutAnalytics.current
        // Keyed on analytics, so the event is tracked once per analytics instance and skipped when
        // none is provided.
        LaunchedEffect(analytics) { analytics?.trackShowEnterCVN() }
        val onBackClicked = remember(updatePaymentState) {
            LoadingGuardAction(updatePaymentState, loadingState)
        }
        CheckoutEnterCVNScreen(
            loadingState.value,
            onBackClicked,
            CvnEnteredHandler(this, scope, updatePaymentState, loadingState)
        )
    }

}
