/*
 * Draws the product's promo discount box in Compose. The branch number picks the role of an
 * instance: any non-zero branch checks that promo details exist and that the product is not sold
 * out, then calls a branch-0 instance inside AppTheme. Branch 0 draws ProductDetailDiscountBox
 * with padding on three sides, handing it the fragment's navigation manager.
 */
package com.melnolor.products.productdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvotec.refactormodel.RefactorProduct
import com.melnolor.compose.composables.AppTheme
import com.melnolor.products.productdetail.composables.ProductDetailDiscountBox

class ProductDetailPromoContent(
    private val product: RefactorProduct,
    private val fragment: ProductDetailFragment,
    private val branch: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The body runs as a composable lambda on the composer it is handed.
        val body: @Composable () -> Unit = {
        when (branch) {
        0 -> {
                val modifier = Modifier.padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp
                )
                // The !! throws if promoDetails is null; within this class a branch-0 instance is
                // only made after the outer branch has checked for null.
                val promoDetail = product.promoDetails!!

                // The modifier pads the start, top and end but not the bottom.
                ProductDetailDiscountBox(
                    modifier,
                    promoDetail,
                    fragment.getNavigationManager()
                )
        }
        else ->
        if (product.promoDetails != null && !product.isPromoHidden()) {
            AppTheme {
                @Suppress("UNCHECKED_CAST")
                val promo = ProductDetailPromoContent(
                        product = product,
                        fragment = fragment,
                        branch = 0
                    ) as @Composable () -> Unit
                promo()
            }
        }}
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

// Promos are not shown for a sold-out product, as with the promo pill on the same screen.
private fun RefactorProduct.isPromoHidden(): Boolean = isSoldOut
