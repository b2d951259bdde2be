/*
 * Holds a dialog's HTML title and body plus its dismiss callback; toString prints Generic(...).
 */
package com.melnolor.cart

data class GenericDialog(
    val titleHtml: String,
    val bodyHtml: String,
    val onDismissRequest: () -> Unit,
) {
    override fun toString(): String =
        "Generic(titleHtml=$titleHtml, bodyHtml=$bodyHtml, onDismissRequest=$onDismissRequest)"
}
