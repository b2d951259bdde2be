/*
 * Dismiss callback that also resets the view model's dialog state to null.
 */
package com.melnolor.cart

private class OpenUriDismissAlt(
    val viewModel: CartViewModel
) : () -> Unit {
    override fun invoke() { viewModel.dialogState.value = null }
}
