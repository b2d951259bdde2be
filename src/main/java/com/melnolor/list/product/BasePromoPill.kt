/*
 * Shows a product's promo pill: a supplied image for the "Melnolor's Choice" label, a one-line
 * text badge for any other label, and nothing when there is no text.
 */
package com.melnolor.list.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.norvotec.refactormodel.RefactorProduct

@Composable
fun BasePromoPill(
    modifier: Modifier = Modifier,
    product: RefactorProduct,
    fontSize: TextUnit,
    melnolorChoicePillImage: Painter
) {
    // A missing promoPillData or a missing text gives null, which the check below handles like an
    // empty string by returning early.
    val promoPill = product.promoPillData?.text
    if (promoPill.isNullOrEmpty()) return

    // Case is ignored, so "MELNOLOR'S CHOICE" also shows the image.
    if (promoPill.equals("Melnolor's Choice", true)) {
        Image(
            painter = melnolorChoicePillImage,
            contentDescription = "Melnolor's Choice",
            modifier = modifier
        )
    } else {
        // Background comes before padding, so the fill also covers the 4dp/2dp padding around the
        // text.
        Text(
            text = promoPill,
            color = MaterialTheme.colorScheme.onPrimary,
            modifier = modifier
                .background(MaterialTheme.colorScheme.primary)
                .padding(horizontal = 4.dp, vertical = 2.dp),
            style = MaterialTheme.typography.labelMedium,
            fontSize = fontSize,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
