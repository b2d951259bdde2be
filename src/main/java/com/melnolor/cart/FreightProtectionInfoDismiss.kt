/*
 * Dismiss callback that sets the view model's dialog state to null.
 */
package com.melnolor.cart

private class FreightProtectionInfoDismiss(
    val viewModel: CartViewModel
) : () -> Unit {
    override fun invoke() { viewModel.dialogState.value = null }
}
