/*
 * Confirm callback that delegates to the view model's shipping confirmation handler.
 */
package com.melnolor.cart

private class ShippingOverviewConfirm(
        val viewModel: CartViewModel
)
    : () -> Unit
{
    override fun invoke() {
        viewModel.onConfirmShippingClick()
    }
}
