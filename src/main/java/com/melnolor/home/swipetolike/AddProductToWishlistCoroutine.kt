/*
 * Adds a product through the wishlist repository; the count rises only after success, and an
 * ApiException is reported, not rethrown.
 */
package com.melnolor.home.swipetolike

import com.melnolor.common.errors.ApiException
import reporting.ErrorReporter

suspend fun HomeSwipeToLikeViewModel.addProductToWishlistCoroutine(productId: String) {
    try {
        wishlistRepository.addProductToWishlist(productId)
        wishlistCount.value += 1
    } catch (e: ApiException) {
        ErrorReporter.getInstance().report(e)
    }
}
