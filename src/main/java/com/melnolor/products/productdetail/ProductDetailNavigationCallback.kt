package com.melnolor.products.productdetail

import android.view.View
import com.melnolor.AppNavigationManager

class ProductDetailNavigationCallback(
    val fragment: ProductDetailFragment,
    val variant: Int
) : (View) -> Unit {

    /**
     * Variant 0 goes back through the activity and does nothing once the fragment is detached. Any
     * other variant hands the product URL, which may be null, to the deep-link handler.
     */
    override fun invoke(view: View) {
        when (variant) {
            0 -> {
                fragment.activity?.onBackPressed()
            }
            else -> {
                val navigationManager = fragment.navigationManager
                val product = fragment.product
                val url = product?.url
                (navigationManager as AppNavigationManager).handleDeepLink(url)
            }
        }
    }
}
