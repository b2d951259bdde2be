/*
 * Shows a credit balance as white text inside a rounded pill filled with the theme's secondary
 * color, with a preview provider supplying sample balances.
 */
package com.melnolor.menu.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp

import com.melnolor.compose.textstyle.secondary
import com.norvotec.CurrencyFormatter

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

@Composable
fun CreditsPill(
    @PreviewParameter(CreditsPillParameterProvider::class)
    creditBalance: Double,
    modifier: Modifier = Modifier,
) {
    // Formatting is left entirely to CurrencyFormatter; the Double is passed through unchanged.
    val creditBalanceString = CurrencyFormatter.currencyStringOptionalCents(creditBalance)
    Text(
        text = creditBalanceString,
        modifier = modifier.then(
            Modifier
                .background(
                    color = MaterialTheme.colorScheme.secondary,
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(horizontal = 4.dp, vertical = 2.dp)
        ),
        color = Color.White,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.bodySmall.secondary(),
    )
}

/**
 * Each of the three values (zero, whole, fractional) renders its own preview of the pill.
 */
private class CreditsPillParameterProvider : PreviewParameterProvider<Double> {
    override val values: Sequence<Double> = sequenceOf(
        0.0,
        100.0,
        200.23
    )
}
