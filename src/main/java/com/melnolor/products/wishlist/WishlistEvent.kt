/*
 * Events the wishlist screen reacts to: an error message, navigation to a product, an
 * added-to-cart notice and a refresh.
 */
package com.melnolor.products.wishlist

import com.norvotec.refactormodel.RefactorProduct

sealed class WishlistEvent() {
    data class ShowError(val errorMessage: String) : WishlistEvent()

    data class NavigateToProduct(val wishlistItem: RefactorProduct) : WishlistEvent()

    object AddedToCart : WishlistEvent()

    object RefreshAndRemove : WishlistEvent()
}
