/*
 * Draws one row of the variant list: a radio button for the selected variant, the variant's facet
 * text, and then either an out-of-stock label or a price. The renderer holds the whole sorted list
 * and picks its row by the index the lazy list passes in. Tapping anywhere on the row reports that
 * variant through the callback. The highlight is read only from the fixed selectedVariantId, so it
 * changes only when a renderer is built with a new id.
 */
package com.melnolor.products.productdetail.variants

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melnolor.compose.composables.AppRadioButton
import com.melnolor.products.R
import com.norvotec.refactormodel.RefactorVariantItem
import pricing.formatPrice

/**
 * Implements the lazy item content function type, so one instance can be passed to items() and
 * invoked for each index the list composes.
 */
class VariantItemRenderer(
    private val sortedVariants: List<RefactorVariantItem>,
    private val onVariantSelected: (RefactorVariantItem) -> Unit,
    private val selectedVariantId: Int?,
    private val startPadding: Float,
    private val endPadding: Float,
    private val showDivider: Boolean
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // There is no bounds check here, so an index at or past sortedVariants.size throws, and
        // the item count must match this list.
        val item = sortedVariants[index]

        // The whole row is the tap target. The 16dp gap from spacedBy goes between every child,
        // including the optional Spacer further down.
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth(1f)
                .testTag("Item with index = $index")
                .clickable(
                    onClick = {
                        onVariantSelected(item)
                    },
                )
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no click handler of its own, selection reaches the caller only through the
            // row's clickable.
            AppRadioButton(
                selected = item.goodsId == selectedVariantId,
                onClick = null
            )
            // weight(1f) gives this label all leftover width, which pushes the stock label or
            // price to the row's end. A null facetValue shows an empty label.
            Text(
                text = item.facetValue ?: "",
                modifier = Modifier.Companion.weight(1f),
                style = MaterialTheme.typography.bodyLarge
            )
            // Out-of-stock variants show only this label and never a price, even when price values
            // are present.
            if (item.inStock.not()) {
                Text(
                    text = stringResource(id = R.string.pdp_out_of_stock),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                // The Melnolor First price takes precedence, and yourPrice shows only when
                // melnolorFirstPrice is null. With both null, nothing follows the label.
                item.melnolorFirstPrice?.let {
                    // The icon's width comes from startPadding and its height from endPadding.
                    Image(
                        painter = painterResource(id = R.drawable.ic_melnolor_first),
                        contentDescription = stringResource(id = R.string.pdp_melnolor_first),
                        modifier = Modifier.Companion
                            .size(width = startPadding.dp, height = endPadding.dp)
                    )
                    Text(
                        text = formatPrice(it),
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                    )
                } ?: item.yourPrice?.let {
                    // Keeps the price aligned with prices shown next to the Melnolor First icon
                    if (showDivider) {
                        // The Spacer also gets the row's 16dp gap, so with startPadding 24 the
                        // price moves 24 + 16 = 40dp, the same offset the icon and its gap give.
                        // Without showDivider the price starts right after the facet label.
                        Spacer(modifier = Modifier.Companion.width(startPadding.dp))
                    }

                    Text(
                        text = formatPrice(it),
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                    )
                }
            }
        }
    }
}
