/*
 * Lays out the buy-box price row: the formatted main price at the start, then a column that stacks
 * an optional was-price line over an optional savings line. The caller supplies ready-made
 * annotated texts and flags, and each secondary line shows only when its flag allows it and its
 * text is non-null.
 */
package com.melnolor.products.productdetail.buybox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.melnolor.compose.themes.typographyExt
import com.norvotec.CurrencyFormatter

@Composable
internal fun ProductPrice(
    modifier: Modifier = Modifier,

    priceToShow: Double,
    hasMelnolorFirstPrice: Boolean,
    displayedWasPriceText: AnnotatedString?,

    showSavings: Boolean,
    displayedSavingsText: AnnotatedString?
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When the formatter yields null, the main price is skipped and the column becomes the
        // row's first child.
        CurrencyFormatter.currencyStringOrNull(priceToShow)?.let { amount ->
            Text(
                text = amount,
                style = MaterialTheme.typographyExt.pdp.main
            )
        }

        // The column is composed even when both lines are hidden, so its 8dp start and end padding
        // still takes space.
        Column(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A Melnolor First price hides the was-price even when text is supplied, and a null text
            // hides it whatever the flag.
            if (hasMelnolorFirstPrice.not() && displayedWasPriceText != null) {
                Text(
                    text = displayedWasPriceText,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // Both conditions must hold: showSavings true with null text, or text with showSavings
            // false, shows nothing.
            if (showSavings && displayedSavingsText != null) {
                Text(
                    text = displayedSavingsText,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
