/*
 * Draws a non-negative price as one Text whose currency prefix and fractional part are smaller and
 * raised, while the whole-number digits stay at full size. The string comes from CurrencyFormatter
 * and is cut at its first digit and its last '.', and the pieces are joined into one annotated
 * string. A preview composable shows it across several values, styles, colors and weights.
 */
package com.melnolor.products

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.melnolor.compose.PreviewWrapper
import com.norvotec.CurrencyFormatter

@Composable
fun MelnolorPriceText(
    value: Double,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = LocalContentColor.current,
    fontWeight: FontWeight? = null
) {
    // Negative values draw nothing at all, not even an empty Text.
    if (value < 0) return

    val priceString = CurrencyFormatter.currencyStringOptionalCents(value)
    // Everything before the first digit is treated as the currency prefix; a string with no digit
    // draws nothing.
    val dollarStartIndex = priceString.indexOfFirst { it.isDigit() }
    if (dollarStartIndex < 0) return

    // This is -1 when the formatted string has no '.', in which case everything from the first
    // digit on is drawn at full size.
    val centsIndex = priceString.lastIndexOf('.')

    // Currency symbol and cents are drawn smaller and raised
    val secondarySpanStyle = SpanStyle(
        fontSize = style.fontSize * SECONDARY_FONT_SCALE,
        baselineShift = BaselineShift(SECONDARY_BASELINE_SHIFT)
    )

    // For a string such as "$499.50", "$" and ".50" get the secondary style and "499" keeps the
    // base style; with no prefix (dollarStartIndex 0) the first span is skipped.
    val annotatedString = buildAnnotatedString {
        if (dollarStartIndex > 0) {
            withStyle(secondarySpanStyle) {
                append(priceString.substring(0, dollarStartIndex))
            }
        }

        if (centsIndex >= 0) {
            append(priceString.substring(dollarStartIndex, centsIndex))
            withStyle(secondarySpanStyle) {
                append(priceString.substring(centsIndex))
            }
        } else {
            append(priceString.substring(dollarStartIndex))
        }
    }

    // A null fontWeight leaves the weight from style in effect, while a given one overrides it.
    Text(
        text = annotatedString,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        style = style
    )
}

/**
 * 4_85.0 and 6_99.0 are 485.0 and 699.0; the underscore only groups digits.
 */
@Preview
@Composable
fun MelnolorPriceTextPreview() {
    PreviewWrapper {
        Column {
            Row {
                MelnolorPriceText(value = 0.0)
                MelnolorPriceText(value = 4_85.0)
            }
            Row {
                MelnolorPriceText(value = 6_99.0, style = MaterialTheme.typography.bodySmall)
                MelnolorPriceText(value = 6_99.0, color = Color(0xFF2E7D32))
            }
            Row {
                MelnolorPriceText(value = 499.50, style = MaterialTheme.typography.titleMedium)
                MelnolorPriceText(value = 499.95, style = MaterialTheme.typography.headlineLarge)
            }
            Row {
                MelnolorPriceText(value = 499.50, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.ExtraBold)
                MelnolorPriceText(value = 988.95, style = MaterialTheme.typography.headlineLarge, fontWeight = FontWeight.Light)
            }
        }
    }
}

/**
 * With a 16sp base style, the prefix and cents come out at 9.6sp.
 */
private const val SECONDARY_FONT_SCALE = 0.6f
/**
 * Used as a BaselineShift multiplier; a positive value raises the secondary spans above the
 * baseline.
 */
private const val SECONDARY_BASELINE_SHIFT = 0.26f
