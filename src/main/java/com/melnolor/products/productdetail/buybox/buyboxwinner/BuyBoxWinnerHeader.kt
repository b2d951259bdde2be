/*
 * Draws the buy box winner's header as one row: an optional product image on the left, then the
 * product title. The caller's modifier is kept, and full width is added to it.
 */
package com.melnolor.products.productdetail.buybox.buyboxwinner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.norvotec.refactormodel.RefactorProduct

/**
 * Header of buy box winnder composable using product thumbnail and product title
 */
@Composable
fun BuyBoxWinnerHeader(modifier: Modifier = Modifier, product: RefactorProduct) {
    // Children start at the left edge and are centered vertically against each other.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image appears only when the product has an imageUrl, so without one the title starts
        // at the row's left edge.
        if (product.imageUrl != null) {
            // Coil loads the image asynchronously, cropped into a fixed 100 by 60 dp box. A null
            // contentDescription means accessibility services skip it.
            Image(
                painter = rememberAsyncImagePainter(model = product.imageUrl, contentScale = ContentScale.Crop), contentDescription = null,
                modifier = Modifier
                    .size(width = 100.dp, height = 60.dp)
            )
        }
        // A null title shows as empty text. The 16 dp bottom padding is part of the centered box,
        // so the glyphs sit about 8 dp above the image's center.
        Text(
            text = product.title.orEmpty(),
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
