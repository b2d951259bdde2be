/*
 * A WishlistState variant that carries only an error message.
 */
package com.melnolor.products.productdetail.wishlist

data class ShowError(val message: String) : WishlistState()
