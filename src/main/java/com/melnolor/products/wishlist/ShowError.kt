package com.melnolor.products.wishlist

/**
 * Wishlist event: show the given error message.
 */
data class ShowError(
    val errorMessage: String
) : WishlistUtils()
