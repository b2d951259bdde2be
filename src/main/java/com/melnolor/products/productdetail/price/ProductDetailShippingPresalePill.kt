/*
 * Draws a small presale badge: a rectangular coloured background padded around a localized text
 * label. The colour and text come from app resources, and the text colour and style come from the
 * current MaterialTheme.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.R

@Suppress("ktlint")
internal object ProductDetailShippingPresalePill {
    @Composable
    operator fun invoke() {
        // Padding comes after background in the chain, so the colour also fills the 4 dp
        // horizontal and 2 dp vertical padding around the text.
        Box(
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.color_presale_pill_background),
                    shape = RectangleShape
                ).padding(horizontal = 4.dp, vertical = 2.dp)
        ) {
            // The text colour is the theme's secondaryContainer, so it changes with the active
            // colour scheme rather than with the pill resource.
            Text(
                text = stringResource(id = R.string.pdp_shipping_presale),
                color = MaterialTheme.colorScheme.secondaryContainer,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
