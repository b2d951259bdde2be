/*
 * Draws one grid row of the product list. For row index i it lays out prodPerRow equal-weight
 * slots holding products prodPerRow*i up to prodPerRow*i+prodPerRow-1. Positions past the end of
 * the list become spacers. Each tile's click reports the product's absolute position in the list
 * together with the product.
 */
package com.melnolor.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.melnolor.list.product.COUI2TilePresentation
import com.melnolor.list.product.ProductTile
import com.norvotec.refactormodel.RefactorProduct

class ProductListRowItems(
    val prodPerRow: Int,
    val products: List<RefactorProduct>,
    val onProductTileClicked: (pos: Int, product: RefactorProduct) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The same 8dp serves as the outer horizontal padding and as the gap between tiles, so
        // edges and gaps match.
        val spacing = 8.dp
        Row(
            Modifier
                .fillMaxWidth(1.0F)
                .padding(horizontal = spacing),
            horizontalArrangement = Arrangement.spacedBy(spacing),
        ) {
            // With prodPerRow at zero or below the loop runs no times and the row stays empty.
            for (column in 0 until prodPerRow) {
                // With prodPerRow 2 and index 3, columns 0 and 1 read positions 6 and 7; getOrNull
                // returns null past the end instead of throwing.
                val product: RefactorProduct? = products.getOrNull(prodPerRow * index + column)
                if (product != null) {
                    // The click lambda recomputes the same absolute position, so in that example
                    // the callback gets 7, not the column number 1.
                    ProductTile(
                        product,
                        { onProductTileClicked(prodPerRow * index + column, product) },
                        Modifier.weight(1.0f, true)
                            .then(
                                if (!product.isTestTagDisabled) {
                                    // Only products whose isTestTagDisabled is false get this tag,
                                    // and all of them share the same tag string.
                                    Modifier.testTag("TEST_PRODUCT_CONTENT_LIST_ITEM")
                                } else {
                                    Modifier
                                }
                            ),
                        COUI2TilePresentation(false, false)
                    )
                } else {
                    // Keeps the last, incomplete row aligned with the full ones
                    Spacer(Modifier.weight(1.0f, true))
                }
            }
        }
    }
}
