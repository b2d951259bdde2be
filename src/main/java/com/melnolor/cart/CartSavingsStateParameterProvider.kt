package com.melnolor.cart

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Preview states for the savings summary, expanded and then collapsed, sharing one headline and
 * three HTML savings lines; the toggle callback is empty.
 */
internal class CartSavingsStateParameterProvider : PreviewParameterProvider<CartSavingsState?> {
    override val values: Sequence<CartSavingsState?>
        get() = sequenceOf(true, false).map { isExpanded ->
            CartSavingsState(
                "You’ve saved $183.98 on this order",
                listOf(
                    "<b>$15.99</b> saved on Shipping with <img src=\"drawable://melnolor_first\" />",
                    "<b>$15.99</b> saved on Member Specials with <img src=\"drawable://melnolor_first\" />",
                    "<b>$150.99</b> saved on Product Savings",
                ),
                showDetails = isExpanded,
                onDetailsToggleClick = {},
                rewardCreditEarnedHtml = "",
            )
        }
}
