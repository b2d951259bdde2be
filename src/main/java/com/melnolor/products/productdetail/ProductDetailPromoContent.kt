package com.melnolor.products.productdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.M_2
import com.melnolor.NavigationManager
import com.norvotec.refactormodel.RefactorProduct
import theme.AppThemeWrapper

/**
 * Branch 0 draws the promo itself. Any other branch is the outer content that decides whether to
 * show it and wraps it in the app theme.
 */
class ProductDetailPromoContent(
    private val product: RefactorProduct,
    private val fragment: ProductDetailFragment,
    private val branch: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (branch) {
        0 -> {
            // Standard Compose skip check: when no inputs changed and the composer is skipping,
            // the previous output is kept.
            if ((changed.and(0xb)) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier.padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp
                )
                // Safe only because the outer branch checks promoDetails is non-null before
                // composing this one.
                val promoDetail = product.promoDetails!!

                M_2.m(
                    modifier,
                    promoDetail,
                    fragment.navigationManager as NavigationManager,
                    composer,
                    576
                )
            }
        }
        else ->
        if ((changed.and(0xb)) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (product.promoDetails != null && !product.isPromoHidden()) {
            AppThemeWrapper.wrap(
                composableLambda(
                    composer,
                    -417821368,
                    true,
                    ProductDetailPromoContent(
                        product = product,
                        fragment = fragment,
                        branch = 0
                    )
                ),
                composer,
                6
            )
        }}
    }
}
