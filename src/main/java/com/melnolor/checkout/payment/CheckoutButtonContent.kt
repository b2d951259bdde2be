/*
 * Builds the content of a checkout button: the caption "Checkout with", an 8 dp gap, then a
 * payment brand icon limited to 24 dp tall.
 */
package com.melnolor.checkout.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Returns a RowScope lambda instead of being composable itself, so a caller can pass it as a row
 * content slot; label becomes the icon's accessibility description.
 */
fun CheckoutButtonContent(iconRes: Int, label: String): @Composable RowScope.() -> Unit = {
    Text(
        text = "Checkout with",
        style = MaterialTheme.typography.bodyMedium,
    )
    Spacer(modifier = Modifier.width(8.dp))
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = label,
        modifier = Modifier.heightIn(max = 24.dp),
        contentScale = ContentScale.FillHeight,
    )
}
