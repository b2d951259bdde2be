/*
 * Captures the view model and change flags for a PromotionTimer call so Compose can invoke it
 * again with a Composer.
 */
package com.melnolor.products.productdetail.promotion

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.melnolor.products.productdetail.product.ProductDetailViewModel

class PromotionScreenLambda(
    private val productVM: ProductDetailViewModel,
    private val changed: Int,
    private val variant: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Both variants restart the same composable
        when (variant) {
            // Flags are rebuilt from the captured changed value, with its lowest bit set, on each
            // invoke.
            0 -> PromotionTimer(productVM, composer, updateChangedFlags(changed or 1))
            else -> PromotionTimer(productVM, composer, updateChangedFlags(changed or 1))
        }
    }
}
