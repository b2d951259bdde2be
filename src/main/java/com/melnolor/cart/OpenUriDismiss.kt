/*
 * Dismiss callback that resets the view model's dialog state to null.
 */
package com.melnolor.cart

private class OpenUriDismiss(
        val viewModel: CartViewModel
) : () -> Unit {
    override fun invoke() { viewModel.dialogState.value = null }
}
