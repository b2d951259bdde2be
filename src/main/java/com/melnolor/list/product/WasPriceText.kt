package com.melnolor.list.product

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.format.PriceFormatter
import com.norvotec.refactormodel.RefactorProduct

/**
 * The was-price line, for example "was $199.00": the text before the price, the price, then the
 * text after it. Only a "was" or "srp" prefix (any case) strikes the price through. Null when there
 * is no was price.
 */
fun RefactorProduct.Companion.wasAnnotatedString(
    wasPrice: Double?,
    wasPriceText: String?,
    wasPriceTextAfter: String?,
): AnnotatedString? {
    if (wasPrice == null) return null
    val before = wasPriceText.orEmpty()
    val price = PriceFormatter.formatPrice(false, wasPrice)
    val struck = before.equals("was", ignoreCase = true) || before.equals("srp", ignoreCase = true)
    val text = buildAnnotatedString {
        if (before.isNotEmpty()) append("$before ")
        if (struck) withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) { append(price) } else append(price)
        if (!wasPriceTextAfter.isNullOrEmpty()) append(" $wasPriceTextAfter")
    }
    return text
}
