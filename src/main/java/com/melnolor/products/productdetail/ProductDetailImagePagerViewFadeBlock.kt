/*
 * Fades the pager view's share and wishlist buttons out while media is loading and back in once it
 * is done, each with its own fade listener.
 */
package com.melnolor.products.productdetail

internal class ProductDetailImagePagerViewFadeBlock(
    private val view: ProductDetailImagePagerView,
) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        val visibility = if (isLoading) 0.0f else 1.0f
        view.shareButton
            .animate()
            .alpha(visibility)
            .setListener(ButtonFadeListener(view, isLoading, 0))
        view.wishlistButton
            .animate()
            .alpha(visibility)
            .setListener(ButtonFadeListener(view, isLoading, 1))
    }
}
