package com.melnolor.expresscheckout.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.melnolor.compose.composables.FullScreenLoadingIndicator

/**
 * A payment state whose work runs in [execute] while the full-screen loading indicator shows; the
 * state it returns is handed to updatePaymentState. Source-level form of the lowered
 * AsyncComposePaymentState.java.
 */
abstract class AsyncComposePaymentState : ExpressCheckoutStateView {

    abstract suspend fun execute(): PaymentState

    /**
     * Always true, so every subclass is treated as visible.
     */
    final override val isVisible: Boolean
        get() = true

    @Composable
    final override fun renderContent(updatePaymentState: (PaymentState) -> Unit) {
        // Keyed on the callback and this state, so the work runs once per state shown.
        LaunchedEffect(updatePaymentState, this) {
            updatePaymentState(execute())
        }
        FullScreenLoadingIndicator()
    }
}
