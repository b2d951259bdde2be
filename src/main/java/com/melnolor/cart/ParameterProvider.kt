/*
 * Supplies two preview states for the cart dialog: a generic dialog with a paragraph and a link,
 * and a join confirmation whose title embeds an image tag. Every callback is an empty lambda, so
 * previews render without acting.
 */
package com.melnolor.cart

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class ParameterProvider : PreviewParameterProvider<CartDialogState> {
  override val values: Sequence<CartDialogState>
    get() = sequenceOf(
      CartDialogState.Generic(
        titleHtml = "Dialog title",
        bodyHtml = "<p>Paragraph 1</p>\n" +
          "<a href=\"\">Link</a>",
        onDismissRequest = {},
      ),
      CartDialogState.JoinK1Confirm(
        titleHtml = "Save $11.99 by activating a FREE Melnolor <img src='drawable://melnolor_first' /> 14 day trial.",
        bodyHtml = "<p>You will be charged \\$79.00/365 days after your free trial ends. Cancel anytime.</p>" +
          "<p>By proceeding with Melnolor First, I agree to the <a href=\"/{STORE_CODE}/melnolor-first-terms-conditions\">Melnolor First T&amp;Cs.</a></p>",
        onDismissRequest = {},
        onConfirm = {},
      ),
    )
}
