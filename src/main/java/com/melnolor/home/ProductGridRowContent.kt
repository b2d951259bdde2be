/*
 * Draws one row of a product grid in Compose. It is invoked once per lazy-list row with that row's
 * index, takes the row's slice of the flat product list by column count, and shows each product as
 * a badge card that reports the product and its flat index when tapped.
 */
package com.melnolor.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.compose.ui.unit.dp
import com.melnolor.list.product.TallProductSize
import com.melnolor.list.product.ProductPromoBadge
import com.norvotec.refactormodel.RefactorProduct

// Formats and lays out a row of products in Compose
// maps a number of products based on the provided column count
internal class ProductGridRowContent(
    private val columnCount: Int,
    private val products: List<RefactorProduct?>,
    private val onProductClick: (RefactorProduct, Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, rowIndex: Int) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = b_2.j
        ) {
            for (columnIndex in 0 until columnCount) {
                // Flat position in the product list, e.g. with columnCount 2, row 3 covers indices
                // 6 and 7.
                val productIndex = rowIndex * columnCount + columnIndex
                // Past the end of the list, or for a null entry, this is null and the slot becomes
                // a spacer.
                val product = products.getOrNull(productIndex)
                if (product != null) {
                    // Every slot, spacer or card, gets weight 1, so all columns stay equally wide.
                    val itemModifier = Modifier.weight(1f, true)
                    // Reports the flat list index, not the column within the row.
                    val clickAction = { onProductClick(product, productIndex) }
                    ProductPromoBadge(
                        product = product,
                        onClick = clickAction,
                        modifier = itemModifier,
                        productSize = TallProductSize(shouldOffsetAddToCart = false, listenClickEvents = false),
                    )
                } else {
                    // Keeps the remaining columns of an incomplete row empty
                    Spacer(Modifier.weight(1f, true))
                }
            }
        }
    }
}
