package com.melnolor.products.wishlist

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Clear and refresh: loads the first page again. */
class RefreshWishlistCoroutine(val fragment: WishlistFragment, val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.fetchInitialWishlistItems()
    }
}
