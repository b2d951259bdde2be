/*
 * Click callback that forwards to the view model's premium shipping info handler.
 */
package com.melnolor.cart

private class PremiumShippingItemClick(
    val viewModel: CartViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onPremiumShippingInfoClick()
}
