/*
 * Handles pager action taps: action 0 toggles the wishlist through the pager's view model, and any
 * other value shares the product, doing nothing when callback is null.
 */
package com.melnolor.products.productdetail

import android.view.View

class ProductDetailClickListener(private val pagerView: ProductDetailImagePagerView, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action){
            0 -> {
                pagerView.wishlistVM.toggleWishlist()
            }
            else -> {
                pagerView.callback?.shareProduct()
            }
        }
    }

}
