/*
 * Draws the price area of a product list tile from a ProductListPriceState. ProductPricing shows
 * either a sold-out label alone, or a price row followed by at most one extra line: a limited-time
 * note or a was-price. ProductTilePrice draws that row with an optional "From " prefix, the price
 * and an optional sponsored label. ProductPricing has no container of its own, so its children are
 * placed by whatever layout calls it.
 */
package com.melnolor.list.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.compose.themes.colorSchemeExt
import com.melnolor.compose.themes.typographyExt
import com.melnolor.products.MelnolorPriceText
import com.norvotec.refactormodel.RefactorProduct

@Composable
fun ProductPricing(state: ProductListPriceState) {

    // Sold-out wins over every other flag: no price, logo or was-price is drawn.
    if(state.isSoldOut) {
        Text(
            text = stringResource(R.string.sold_out),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        return
    }

    // Only the presence of melnolorFirstPrice is tested; the amount shown in that case is
    // displayedK1Price.
    if(state.melnolorFirstPrice != null) {
        Image(
            painter = painterResource(R.drawable.kf_logo),
            contentDescription = "Melnolor First Logo",
        )
        ProductTilePrice(state.isGroup, state.isSponsored, state.displayedK1Price)
    } else {
        ProductTilePrice(state.isGroup, state.isSponsored, state.displayedCustomerPrice)
    }

    // Comparing with true makes a null value count as false. The limited-time note takes
    // precedence, so it and the was-price are never both shown.
    if(state.shouldDisplayLimitedTime == true) {
        Text(
            text = stringResource(R.string.limited_time),
            style = MaterialTheme.typography.bodySmall
        )
    } else if (state.displayWasPrice) {
        // If this returns null, nothing is shown even though displayWasPrice is true.
        RefactorProduct.wasAnnotatedString(
            state.wasPrice,
            state.wasPriceText,
            state.wasPriceTextAfter
        )?.let {
            Text(
                text = it,
                color = MaterialTheme.colorSchemeExt.disabled,
                style = MaterialTheme.typography.bodySmall
            )

        }
    }
}

@Composable
fun ProductTilePrice(
    showFrom: Boolean,
    showSponsored: Boolean,
    displayedPrice: Double?
) {
    Row(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showFrom) {
            Text(
                text = "From ",
                style = MaterialTheme.typography.labelMedium
            )
        }
        // With a null price the row keeps only its optional prefix and sponsored label.
        displayedPrice?.also {
            MelnolorPriceText(
                it,
                style = MaterialTheme.typographyExt.pdp.mainOnList,
            )
        }

        if (showSponsored) {
            // The weighted spacer takes the leftover width, pushing the sponsored label to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.product_tile_sponsored_text),
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 0.dp)
                    .align(Alignment.CenterVertically),
                color = MaterialTheme.colorSchemeExt.disabled,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
