/*
 * Dismiss callback that sets the view model's dialog state back to null.
 */
package com.melnolor.cart

private class PremiumShippingInfoDismiss(
    val viewModel: CartViewModel
) : () -> Unit {
    override fun invoke() { viewModel.dialogState.value = null }
}
