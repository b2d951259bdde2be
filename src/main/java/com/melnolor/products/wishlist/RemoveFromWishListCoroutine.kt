/*
 * Deletes each selected id through CustomerManager and emits RefreshAndRemove, or a ShowError
 * carrying the exception message if a removal throws, which also skips the remaining ids; after
 * either outcome it reloads the wishlist. It returns at once when the UI state holds no
 * WishlistScreenContents.
 */
package com.melnolor.products.wishlist

import com.norvotec.managers.CustomerManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Removes the selected products from the customer's wishlist, then reloads it. */
class RemoveFromWishListCoroutine(val vm: WishlistViewModel, val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = vm.uiState.value.data as WishlistScreenContents? ?: return
        try {
            data.selectedIdSet.forEach { CustomerManager.removeFromWishList(it) }
            vm.uiEvents.tryEmit(WishlistEvent.RefreshAndRemove)
        } catch (e: Throwable) {
            // Cancellation is rethrown rather than shown as an error, so the reload below is
            // skipped as well.
            if (e is CancellationException) throw e
            vm.uiEvents.tryEmit(WishlistEvent.ShowError(e.message ?: "Couldn't remove this product from your wishlist"))
        }
        vm.fetchInitialWishlistItems()
    }
}
