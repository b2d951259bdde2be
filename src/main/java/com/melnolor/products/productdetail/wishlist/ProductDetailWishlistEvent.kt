/*
 * Wishlist events: a prompt to log in, or an error carrying its message.
 */
package com.melnolor.products.productdetail.wishlist

sealed class ProductDetailWishlistEvent {
    object AskUserToLogin : ProductDetailWishlistEvent()
    data class ShowError(val message: String) : ProductDetailWishlistEvent()
}
