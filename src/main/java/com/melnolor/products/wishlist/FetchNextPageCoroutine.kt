/*
 * A coroutine body that loads the next wishlist page and gives the enlarged product list to
 * WishlistViewModel.handleLoadedWishlist.
 */
package com.melnolor.products.wishlist

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the page after nextPageCursor and appends its products. */
class FetchNextPageCoroutine(val vm: WishlistViewModel, val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null cursor means there is no further page, so nothing is fetched.
        val next = vm.nextPageCursor ?: return
        val data = vm.uiState.value.data as WishlistScreenContents? ?: return
        try {
            val response = vm.wishlistRepository.getWishlistNextItems(next)
            // The cursor is stored before the list is handled. A null response.next makes every
            // later call return at the first check.
            vm.nextPageCursor = response.next
            // New products are appended after the existing ones. The response's recommendations
            // replace the old ones only when they are non-null.
            WishlistViewModel.handleLoadedWishlist(
                vm, ArrayList(data.wishlistProducts + response.products), response.recommendations ?: data.recommendedProducts,
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of showing an error.
            if (e is CancellationException) throw e
            vm.uiEvents.tryEmit(WishlistEvent.ShowError(e.message ?: "Couldn't load your wishlist"))
        }
    }
}
