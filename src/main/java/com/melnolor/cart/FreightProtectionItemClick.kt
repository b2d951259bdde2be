/*
 * Click callback that forwards to the view model's freight protection info handler.
 */
package com.melnolor.cart

private class FreightProtectionItemClick(
        val viewModel: CartViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onFreightProtectionInfoClick()
}
