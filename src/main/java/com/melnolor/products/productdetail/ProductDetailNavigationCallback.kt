package com.melnolor.products.productdetail

import android.view.View

class ProductDetailNavigationCallback(
    val fragment: ProductDetailFragment,
    val variant: Int
) : (View) -> Unit {

    /**
     * Variant 0 goes back through the activity and does nothing once the fragment is detached. Any
     * other variant hands the product URL, which may be null, to the navigation manager's link handler.
     */
    override fun invoke(view: View) {
        when (variant) {
            0 -> {
                fragment.activity?.onBackPressed()
            }
            else -> {
                val navigationManager = fragment.getNavigationManager()
                val product = fragment.currentProduct()
                val url = product?.url
                navigationManager.openLink(url)
            }
        }
    }
}
