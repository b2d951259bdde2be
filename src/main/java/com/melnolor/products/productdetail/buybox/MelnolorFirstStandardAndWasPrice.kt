/*
 * Renders one top-aligned row with a labelled standard price and, only when a was-price text is
 * supplied, that text four dp to its right.
 */
package com.melnolor.products.productdetail.buybox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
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
fun MelnolorFirstStandardAndWasPrice(
    customerIsKf: Boolean,
    standardPrice: Double,
    displayedWasText: AnnotatedString?
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label depends on customerIsKf, so true with 12.5 gives "Non-members price " followed
        // by whatever CurrencyFormatter returns for 12.5.
        Text(
            text = (if (customerIsKf) "Non-members price" else "Standard price") + " " + CurrencyFormatter.currencyStringOrNull(standardPrice),
            style = MaterialTheme.typographyExt.pdp.subOnPdp
        )
        Spacer(modifier = Modifier.width(4.dp))
        // With a null displayedWasText, the spacer is the last child, so nothing shows beside it.
        displayedWasText?.let {
            Text(text = it)
        }
    }
}
