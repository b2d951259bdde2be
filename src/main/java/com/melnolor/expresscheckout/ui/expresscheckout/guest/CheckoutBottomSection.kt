/*
 * Renders CheckoutBottomSection in light and dark previews with a fixed total, an item count and
 * callbacks that do nothing.
 */
package com.melnolor.expresscheckout.ui.expresscheckout.guest

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.melnolor.compose.PreviewWrapper

@PreviewLightDark
@Composable
private fun CheckoutBottomSectionPreview() {
    PreviewWrapper {
        CheckoutBottomSection(
            totalAmount = "$10.00",
            totalItemsQuantity = 10,
            onDismissCheckout = { },
            onPlaceOrder = { }
        )
    }
}
