package com.melnolor.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnolor.list.product.ProductCell
import com.melnolor.list.product.ProductCellConfig
import com.norvotec.refactormodel.RefactorProduct

/**
 * Adds the product grid as rows; each row's index is the row number (0-based).
 * Each cell beyond [items]`.size` renders as an empty weighted [Box]
 * so the last row always has the same number of columns as the others.
 *
 * @param items products laid out row by row.
 * @param numColumn number of grid columns.
 * @param onProductClicked forwarded click with the product and its flat index.
 */
internal fun LazyListScope.homeProductGrid(
    items: List<RefactorProduct>,
    numColumn: Int,
    onProductClicked: (RefactorProduct, Int) -> Unit
) {
    // The row count rounds up. For example, 5 items in 2 columns give (5 + 1) / 2 = 3 rows. A
    // numColumn of 0 would divide by zero.
    this.items(
        count = (items.size + numColumn - 1) / numColumn,
        contentType = { "home-product-grid" }
    ) { rowIndex ->
        val padding = 8.dp
        Row(
            modifier = Modifier
                .padding(horizontal = padding),
            horizontalArrangement = Arrangement.spacedBy(padding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(numColumn) { col ->
                val globalIndex = rowIndex * numColumn + col
                // getOrNull returns null past the end instead of throwing, so the spare slots of
                // the last row take the else branch.
                val product = items.getOrNull(globalIndex)
                if (product != null) {
                    ProductCell(
                        product = product,
                        onClick = { onProductClicked(product, globalIndex) },
                        modifier = Modifier
                            .weight(1f),
                        config = ProductCellConfig(
                            showDiscountCountdown = false,
                            showShippingUrgencyBadge = false
                        )
                    )
                } else {
                    // The empty cell keeps the same weight so real cells in a short last row stay
                    // as wide as in full rows.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                    )
                }
            }
        }
    }
}
