/*
 * Draws one buy-box row: an optional fast-dispatch icon, then a column holding an optional
 * delivery-estimate line above an optional supplier line. ShippingEstimateAndSeller decides from
 * its nullable inputs which pieces appear. It passes the estimate string to styleDeliveryEstimate
 * for styled text and hands the supplier name and URL to SoldBySupplierText.
 */
package com.melnolor.products.productdetail.buybox

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.melnolor.R

@Composable
fun ShippingEstimateAndSeller(
    modifier: Modifier = Modifier,
    showDeliveryEstimate: Boolean,
    fastDispatch: Boolean?,
    deliveryEstimate: String?,
    supplierName: String?,
    supplierUrl: String?,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon needs both the show flag and fastDispatch exactly true, so a null fastDispatch
        // hides it just like false.
        if (showDeliveryEstimate && fastDispatch == true) {
            Image(
                painter = painterResource(id = R.drawable.ic_outline_fast_dispatch),
                contentDescription = null, // decorative
                modifier = Modifier.padding(end = 4.dp)
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // If this check and the supplier check below both fail, the row renders empty, or
            // holds only the icon.
            if (showDeliveryEstimate && deliveryEstimate != null) {
                Text(
                    text = styleDeliveryEstimate(deliveryEstimate = deliveryEstimate),
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            if (supplierName != null) {
                SoldBySupplierText(supplierName = supplierName, supplierUrl = supplierUrl)
            }
        }
    }
}

/**
 * Builds the estimate sentence as annotated text, for example "3 days" becomes "Leaves warehouse
 * in 3 days" with only "3 days" in bold.
 */
@Composable
private fun styleDeliveryEstimate(
    deliveryEstimate: String
) = buildAnnotatedString {
    // This style is never popped, so it stays open to the end of the built string and covers both
    // appended parts.
    pushStyle(
        MaterialTheme.typography.titleSmall.toSpanStyle()
    )

    append("Leaves warehouse in ")

    // Bold is layered over the open title style and applies only to the estimate value.
    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append(deliveryEstimate)
    }
}
