package com.melnolor.checkout

import androidx.compose.runtime.MutableState

/**
 * Closes the alert dialog; [variant] 0 reports a dismissal, anything else an OK click.
 */
internal class AlertDialogLambda(
    private val vm: CheckoutViewModel,
    private val alertDialogMessage: MutableState<CheckoutAlertDialog?>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // Cleared first so the dialog closes even if tryEmit cannot buffer the event and drops it.
        alertDialogMessage.value = null
        when (variant) {
            0 -> vm.userInputEvents.tryEmit(CheckoutViewModel.SimpleInputEvent.AlertDialogDismissed)
            else -> vm.userInputEvents.tryEmit(CheckoutViewModel.SimpleInputEvent.AlertDialogOkClicked)
        }
    }
}
