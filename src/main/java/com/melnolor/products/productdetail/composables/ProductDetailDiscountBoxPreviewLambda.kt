/*
 * Preview entry point that builds a ProductDetailDiscountBox from fixed promo strings and the
 * current LocalNavigationManager value, then runs it on the given composer.
 */
package com.melnolor.products.productdetail.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.melnolor.compose.LocalNavigationManager
import com.norvotec.refactormodel.RestPromoDetails

internal object ProductDetailDiscountBoxPreviewLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs as a composable lambda on the composer it is handed.
        val body: @Composable () -> Unit = {
            ProductDetailDiscountBox(
                promoDetails = RestPromoDetails(
                    "1/1/20",
                    "2/2/21",
                    "EXTRA 15% OFF at checkout",
                    "Full terms and conditions",
                    "PLATEAU"
                ),
                navigationManager = LocalNavigationManager.current
            )
        }
        // Only the two-argument function type is checked at runtime, not its parameter types, so
        // composer and changed reach the body exactly as received.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
