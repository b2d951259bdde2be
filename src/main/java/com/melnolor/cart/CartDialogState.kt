/*
 * A sealed set of cart dialog descriptions, each carrying HTML text and its own callbacks.
 */
package com.melnolor.cart

sealed interface CartDialogState {

    /**
     * onConfirm gets a Boolean enable choice.
     */
    data class JoinK1Confirm(
        val titleHtml: String,
        val bodyHtml: String,
        val onConfirm: (enable: Boolean) -> Unit,
        val onDismissRequest: () -> Unit,
    ) : CartDialogState

    data class Generic(
        val titleHtml: String,
        val bodyHtml: String,
        val onDismissRequest: () -> Unit
    ) : CartDialogState
}
