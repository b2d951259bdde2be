/*
 * Lays out a product's promo pill above its image, both fitted to the caller-given width in dp.
 * The pill sits at the right end of the column, with an 8 dp gap before the image.
 */
package com.melnolor.list.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnolor.compose.composables.ImageWithPlaceholder
import com.norvotec.refactormodel.RefactorProduct

@Composable
fun ProductImageAndPromoPill(product: RefactorProduct, imageWidth: Int, imageHeight: Int) {
    // Reused for both the image and its placeholder, so the slot keeps the same size before and
    // after the image loads.
    val sizeModifier = Modifier
        .width(imageWidth.dp)
        .height(imageHeight.dp)
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Capping the pill at imageWidth keeps long promo text from making the column wider than
        // the image.
        PromoPillTile(Modifier.align(Alignment.End).widthIn(max = imageWidth.dp), product)
        Spacer(Modifier.height(8.dp))
        ImageWithPlaceholder(
            imageUrl = product.imageUrl,
            modifier = sizeModifier,
            placeholderModifier = sizeModifier,
            contentDescription = "Product Image",
        )
    }
}
