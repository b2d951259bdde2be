package com.melnolor.products.wishlist

import com.norvotec.refactormodel.RefactorProduct

/**
 * Wishlist event: navigate to the given wishlist product.
 */
data class NavigateToProduct(
    val wishlistItem: RefactorProduct
) : WishlistUtils()
