/*
 * Renders a selectable list of product variants, one row each with a radio indicator, the facet
 * label and either a sold-out note or a price. The caller owns the selection: it passes the chosen
 * id in and gets the tapped variant back through the callback, so the list itself holds no
 * selection state. Rows are sorted by their order field, and a logo-sized spacer keeps plain
 * prices lined up with rows that show the member price. A light/dark preview wires the callback to
 * local state to show the full round trip.
 */
package com.melnolor.products.productdetail.variants

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.composables.AppTheme
import com.melnolor.compose.composables.ComposableWidgets.RadioButton as MelnolorRadioButton
import com.norvotec.CurrencyFormatter
import com.norvotec.refactormodel.RefactorVariantItem

@Composable
fun VariantSwitcher(
    modifier: Modifier = Modifier,
    variants: List<RefactorVariantItem>,
    selectedVariantId: Int?,
    onVariantSelected: (RefactorVariantItem) -> Unit
) {
    // Null order counts as 0, and sortedBy is stable, so orders [3, null, 1] come out as null, 1,
    // 3 and ties keep their input order; the sort reruns only when the variants list changes.
    val sortedVariants = remember(variants) { variants.sortedBy { it.order ?: 0 } }
    val kfBannerWidth = 55.dp
    val kfBannerHeight = 12.dp
    // Checked across every variant, sold-out ones included, so one sold-out member-priced row
    // still turns on the spacer in all plain-price rows.
    val hasAtLeastOneKfPrice = sortedVariants.any { it.melnolorFirstPrice != null }
    LazyColumn(
        modifier = modifier
    ) {
        // The key is the row's position in the sorted list, not the variant id.
        items(
            count = sortedVariants.size,
            key = { it }
        ) { index ->
            val item = sortedVariants[index]
            // The whole row is the click target, and its test tag uses the sorted index.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("Item with index = $index")
                    .clickable { onVariantSelected(item) }
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null onClick the button only shows state; taps go through the row's
                // clickable, and the row counts as selected when its id equals selectedVariantId.
                MelnolorRadioButton(
                    selected = item.id == selectedVariantId,
                    onClick = null
                )
                // Weight 1 takes the leftover width, which pushes the price or sold-out text to
                // the row's end; a null facet value shows as empty text.
                Text(
                    text = item.facetValue ?: "",
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.weight(1f)
                )
                // Stock is checked before any price, so a sold-out variant never shows a price.
                if (item.inStock.not()) {
                    Text(
                        text = stringResource(R.string.variant_switcher_sold_out),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                } else {
                    // The member price wins when both prices are set, and with no else branch a
                    // row with neither price shows nothing after the label. For example, preview
                    // item 2 (1000.0 and 2000.0) shows the logo and 1000.0.
                    when {
                        item.melnolorFirstPrice != null -> {
                            Image(
                                painterResource(R.drawable.kf_logo),
                                contentDescription = stringResource(R.string.variant_switcher_kf_acc),
                                modifier = Modifier.size(kfBannerWidth, kfBannerHeight)
                            )
                            Text(
                                text = CurrencyFormatter.currencyStringOptionalCents(item.melnolorFirstPrice),
                                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
                            )
                        }
                        item.yourPrice != null -> {
                            // Keeps prices aligned with rows that show the Melnolor First logo
                            if (hasAtLeastOneKfPrice) {
                                // spacedBy adds the same 16dp gap after this empty box as after
                                // the logo, so the price lands at the same offset.
                                Box(modifier = Modifier.width(kfBannerWidth))
                            }
                            Text(
                                text = CurrencyFormatter.currencyStringOptionalCents(item.yourPrice),
                                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
                            )
                        }
                    }
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun VariantSwitcherPreview() {
    // The preview starts with id 2 selected.
    val (selected, setSelected) = remember { mutableStateOf<Int?>(2) }
    AppTheme {
        // The sample data covers each branch: plain price only, member price, sold out, and member
        // price beside a higher plain price.
        val variants = listOf(
            RefactorVariantItem(
                facetValue = "The first very long product facet value that ex",
                id = 1,
                order = 1,
                inStock = true,
                melnolorFirstPrice = null,
                yourPrice = 1000.0
            ),
            RefactorVariantItem(
                facetValue = "The second very long product face value",
                id = 2,
                inStock = true,
                order = 2,
                melnolorFirstPrice = 1000.0,
                yourPrice = 2000.0
            ),
            RefactorVariantItem(
                facetValue = "Queen",
                id = 3,
                inStock = false,
                order = 3,
                melnolorFirstPrice = null,
                yourPrice = 3000.0
            ),
            RefactorVariantItem(
                facetValue = "King",
                id = 4,
                inStock = true,
                order = 4,
                melnolorFirstPrice = 2000.0,
                yourPrice = 4000.0
            )
        )
        // Storing the tapped id back into local state makes the radio selection move in the
        // preview.
        VariantSwitcher(
            variants = variants,
            selectedVariantId = selected,
            onVariantSelected = { setSelected(it.id) }
        )
    }
}
