/*
 * Supplies sample CartCheckoutState values for previews of CartCheckout, one without a terms line
 * and one with terms HTML and a longer label, so both layouts of the bar can be seen.
 */
package com.melnolor.cart

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class CartCheckoutPreviewProvider : PreviewParameterProvider<CartCheckoutState> {
    /**
     * A getter, so each read builds a fresh sequence; both click handlers do nothing.
     */
    override val values: Sequence<CartCheckoutState>
        get() = sequenceOf(
            CartCheckoutState(
                priceLabel = "Total",
                priceValue = "$3,391.45",
                tncLineHTML = null,
                onCheckoutClick = {}
            ),
            CartCheckoutState(
                priceLabel = "Total (inc GST)",
                priceValue = "$2.45",
                tncLineHTML = "* By clicking Checkout, I agree to the " +
                    "<span style=\"color: secondary\">Northwind Prime T&Cs</span>",
                onCheckoutClick = {}
            )
        )

}
